// Stand-in for the Tencent Location SDK (com.tencent.map.geolocation), whose served version loads
// native code and lacks setUserAgreePrivacy: how often and from which sources to locate.
package com.tencent.map.geolocation;

public class TencentLocationRequest {

    private long interval = 10000;
    private int requestLevel;
    private boolean allowGPS = true;

    private TencentLocationRequest() {
    }

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public long getInterval() {
        return interval;
    }

    /** Milliseconds between fixes. */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    public int getRequestLevel() {
        return requestLevel;
    }

    /** Only the amount of address detail depends on the level; the stand-in reports coordinates only. */
    public void setRequestLevel(int requestLevel) {
        this.requestLevel = requestLevel;
    }

    public boolean isAllowGPS() {
        return allowGPS;
    }

    public void setAllowGPS(boolean allowGPS) {
        this.allowGPS = allowGPS;
    }
}
