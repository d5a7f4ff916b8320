// Stand-in for the Tencent Map SDK (com.tencent.tencentmap.mapsdk.maps), whose renderer loads native code:
// a plain light-coloured view that holds a TencentMap (the markers, shapes, overlays and camera
// the app sets); nothing is drawn.
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final TencentMap map;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(0xFFEEF2F5);
        map = new TencentMap(this);
    }

    public TencentMap getMap() {
        return map;
    }

    // Nothing is rendered, so there is no rendering to start, resume, pause or stop.
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    /** Releases the map's overlays and listeners. */
    public void onDestroy() {
        map.destroy();
    }
}
