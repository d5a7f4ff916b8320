// Stand-in for the Tencent Map SDK (com.tencent.tencentmap.mapsdk.maps), whose renderer loads native code:
// an image laid over the map.
package com.tencent.tencentmap.mapsdk.maps.model;

public final class GroundOverlay {

    private final BitmapDescriptor bitmap;
    private final LatLngBounds bounds;

    public GroundOverlay(GroundOverlayOptions options) {
        this.bitmap = options.bitmap;
        this.bounds = options.bounds;
    }
}
