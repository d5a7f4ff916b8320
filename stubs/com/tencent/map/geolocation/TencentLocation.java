// Stand-in for the Tencent Location SDK (com.tencent.map.geolocation), whose served version loads
// native code and lacks setUserAgreePrivacy: one location fix (or failure) reported to a listener.
package com.tencent.map.geolocation;

public interface TencentLocation {

    int ERROR_OK = 0;

    /** Reported when no location could be obtained (no provider enabled, no permission). */
    int ERROR_UNKNOWN = 404;

    double getLatitude();

    double getLongitude();
}
