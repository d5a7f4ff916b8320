/*
 * Starts GPSManager and feeds it one GPS fix through the shadowed location service. It then checks
 * that GetGPSInfo reports the fix's fields and that getDistance measures a one-degree step north.
 */
package com.lanlefen.gpsmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** GPSManager: start, a GPS fix delivered by the location service, GetGPSInfo and getDistance. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GPSManagerTest {
    @Test
    public void fixIsParsedAndMeasured() {
        Application app = RuntimeEnvironment.getApplication();
        GPSManager gps = GPSManager.getInstance(app, null);
        gps.start();

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(24.4798);
        fix.setLongitude(118.0894);
        fix.setAltitude(12.5);
        fix.setAccuracy(4f);
        fix.setTime(System.currentTimeMillis());
        // simulateLocation queues the delivery; the idle on the next line runs it, so GetGPSInfo
        // sees the fix.
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();

        GPSManager.GPSInfo info = gps.GetGPSInfo();
        assertTrue(info.state);
        assertEquals(118.0894, info.longitude, 1e-9);
        assertEquals(24.4798, info.latitude, 1e-9);
        assertEquals(12.5, info.altitude, 1e-9);
        assertEquals(4.0, info.accuracy, 1e-9);

        GPSManager.GPSInfo north = gps.new GPSInfo();
        north.state = true;
        north.longitude = info.longitude;
        north.latitude = info.latitude + 1;
        // One degree of latitude on a sphere of radius 6,371 km is 6371000 × π / 180 ≈ 111195 m,
        // the value expected here to within 1 m.
        assertEquals(111195, gps.getDistance(info, north), 1);
    }
}
