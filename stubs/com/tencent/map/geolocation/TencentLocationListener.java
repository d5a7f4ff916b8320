// Stand-in for the Tencent Location SDK (com.tencent.map.geolocation), whose served version loads
// native code and lacks setUserAgreePrivacy: receives location fixes and status changes.
package com.tencent.map.geolocation;

public interface TencentLocationListener {

    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
