// Stand-in for the Tencent Map SDK (com.tencent.tencentmap.mapsdk.maps), whose renderer loads native code:
// how restricted bounds are fitted to the view.
package com.tencent.tencentmap.mapsdk.maps.model;

public enum RestrictBoundsFitMode {
    FIT_WIDTH,
    FIT_HEIGHT
}
