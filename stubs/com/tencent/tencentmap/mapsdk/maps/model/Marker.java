// Stand-in for the Tencent Map SDK (com.tencent.tencentmap.mapsdk.maps), whose renderer loads native code:
// a marker on the map; its position, tag, click and info-window state.
package com.tencent.tencentmap.mapsdk.maps.model;

public final class Marker {

    private final LatLng position;
    private final BitmapDescriptor icon;
    private final boolean infoWindowEnable;
    private final Runnable onRemove;
    private Object tag;
    private boolean clickable = true;
    private boolean infoWindowShown;

    /** Made by TencentMap.addMarker; onRemove takes it off the map. */
    public Marker(MarkerOptions options, Runnable onRemove) {
        this.position = options.position;
        this.icon = options.icon;
        this.infoWindowEnable = options.infoWindowEnable;
        this.onRemove = onRemove;
    }

    public LatLng getPosition() {
        return position;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public boolean isClickable() {
        return clickable;
    }

    public boolean isInfoWindowEnable() {
        return infoWindowEnable;
    }

    public void showInfoWindow() {
        infoWindowShown = infoWindowEnable;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        infoWindowShown = false;
        onRemove.run();
    }
}
