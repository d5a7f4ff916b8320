// Stand-in for the Tencent Map SDK (com.tencent.tencentmap.mapsdk.maps), whose renderer loads native code:
// an image laid over a latitude/longitude rectangle.
package com.tencent.tencentmap.mapsdk.maps.model;

public final class GroundOverlayOptions {

    BitmapDescriptor bitmap;
    LatLngBounds bounds;

    public GroundOverlayOptions bitmap(BitmapDescriptor bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public GroundOverlayOptions latLngBounds(LatLngBounds bounds) {
        this.bounds = bounds;
        return this;
    }
}
