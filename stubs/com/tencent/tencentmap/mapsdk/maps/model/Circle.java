// Stand-in for the Tencent Map SDK (com.tencent.tencentmap.mapsdk.maps), whose renderer loads native code:
// a circle on the map; tells whether a point lies within its radius.
package com.tencent.tencentmap.mapsdk.maps.model;

public final class Circle {

    private static final double EARTH_RADIUS_M = 6371000.0;

    private final LatLng center;
    private final double radius;
    private final boolean visible;

    public Circle(CircleOptions options) {
        this.center = options.center;
        this.radius = options.radius;
        this.visible = options.visible;
    }

    /** Great-circle (haversine) distance from the centre, in metres, against the radius. */
    public boolean contains(LatLng point) {
        double lat1 = Math.toRadians(center.latitude);
        double lat2 = Math.toRadians(point.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(point.longitude - center.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1.0, Math.sqrt(h))) <= radius;
    }
}
