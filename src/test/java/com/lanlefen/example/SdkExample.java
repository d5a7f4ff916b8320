/*
 * Runs five parts of the SDK in turn under Robolectric: GPS, sensors, beacon scan, cloud anchor
 * and cloud localization. Each step is fed input built here and prints what comes back instead of
 * asserting. The first three steps push simulated platform events through Robolectric shadows. The
 * anchor step points CloudAncHelper at a local AnchorCloudServer through a system property. The
 * localization step points LVOCloudClient at a local LocalizationServer, with ShadowLVOCloudClient
 * replacing the client's native methods and recording the answer.
 */
package com.lanlefen.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.hardware.Sensor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import com.lanlefen.beaconmanager.BeaconManager;
import com.lanlefen.cloudstub.AnchorCloudServer;
import com.lanlefen.cloudstub.LocalizationServer;
import com.lanlefen.gpsmanager.GPSManager;
import com.lanlefen.sensormanager.SensorManager;
import com.lanlefen.service.network.CloudAncHelper;
import com.lanlefen.service.network.thrift.LVOCloudClient;
import com.lanlefen.service.network.thrift.ShadowLVOCloudClient;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Example (not a test; surefire skips the name): runs the parts of the com.lanlefen AR SDK that need no native
 * library under Robolectric, each on input made here, and prints what came back. The two cloud services are the
 * stand-ins in stubs/com/lanlefen/cloudstub, started on free ports of this machine. Run it with main().
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowLVOCloudClient.class,
        instrumentedPackages = "com.lanlefen.service.network.thrift")
public class SdkExample {
    /**
     * Any exception ends the run at that step, so the later steps are skipped and main reports a
     * failure.
     */
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        gps(app);
        sensors(app);
        beacon();
        cloudAnchor();
        localization();
    }

    private static void gps(Application app) {
        GPSManager gps = GPSManager.getInstance(app, null);
        gps.start();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(118.0894);
        fix.setLatitude(24.4798);
        fix.setAltitude(12.5);
        fix.setAccuracy(4f);
        fix.setTime(System.currentTimeMillis());
        // simulateLocation queues the fix for registered location listeners, and idling the main
        // looper delivers it before GetGPSInfo reads it.
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        GPSManager.GPSInfo here = gps.GetGPSInfo();
        // GPSInfo is an inner class, so the second point is made through the manager instance;
        // only state, longitude and latitude are set on it.
        GPSManager.GPSInfo there = gps.new GPSInfo();
        there.state = true;
        there.longitude = 118.0994;
        there.latitude = 24.4898;
        System.out.println("GPS       raw " + gps.GetGPSInfoRaw().trim());
        System.out.println("GPS       fix state=" + here.state + " lon=" + here.longitude + " lat=" + here.latitude
                + " alt=" + here.altitude + " acc=" + here.accuracy);
        System.out.printf("GPS       distance to (118.0994, 24.4898): %.1f m%n", gps.getDistance(here, there));
    }

    private static void sensors(Application app) {
        ShadowSensorManager platform = shadowOf(app.getSystemService(android.hardware.SensorManager.class));
        Sensor gravity = ShadowSensor.newInstance(Sensor.TYPE_GRAVITY);
        Sensor magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The three sensors are added to the platform before SensorManager starts, so they are
        // listed when it starts.
        platform.addSensor(gravity);
        platform.addSensor(magnetic);
        platform.addSensor(accelerometer);
        SensorManager sensors = new SensorManager(app);
        sensors.start();
        float[] tilted = {0f, 8.4957f, 4.905f};   // lying back by 60 degrees
        // The same tilted vector goes to gravity and accelerometer; its length is about 9.81 and z
        // is half of it, the 60-degree tilt that SensorManagerTest expects as the inclination.
        platform.sendSensorEventToListeners(SensorEventBuilder.newBuilder(gravity, tilted).build(), gravity);
        platform.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetic, new float[] {22f, -5f, -40f}).build(), magnetic);
        platform.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, tilted).build(), accelerometer);
        System.out.println("Sensors   gravity " + sensors.getGravity() + "  magnetic " + sensors.getMagnetic()
                + "  inclination " + sensors.getInclination() + " deg");
        sensors.stop();
    }

    private static void beacon() {
        String uuid = "fda50693-a4e2-4fb1-afcf-c6eb07647825";
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BeaconManager beacons = new BeaconManager(uuid);
        beacons.startScan();
        // An iBeacon advertisement: flags, then the manufacturer frame with uuid, major 10001, minor 19641, power.
        byte[] record = new byte[30];
        byte[] head = {0x02, 0x01, 0x06, 0x1a, (byte) 0xff, 0x4c, 0x00, 0x02, 0x15};
        System.arraycopy(head, 0, record, 0, head.length);
        String hex = uuid.replace("-", "");
        for (int i = 0; i < 16; i++) {
            record[9 + i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        // The tail fills indices 25 to 29, the same slots BeaconManagerTest.iBeacon fills by
        // shifting major and minor into high and low bytes, followed by the final power byte.
        byte[] tail = {0x27, 0x11, 0x4c, (byte) 0xb9, (byte) 0xc5};
        System.arraycopy(tail, 0, record, 25, tail.length);
        ScanRecord scanRecord = ReflectionHelpers.callStaticMethod(ScanRecord.class, "parseFromBytes",
                ClassParameter.from(byte[].class, record));
        ScanResult result = new ScanResult(adapter.getRemoteDevice("C3:00:00:12:34:56"), scanRecord, -59, 5_000_000_000L);
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
        System.out.println("Beacon    " + Arrays.toString(beacons.getBeaconsData()));
        beacons.stopScan();
    }

    private static void cloudAnchor() {
        // Port 0 lets the server take a free port; the map holds the one key and secret the server
        // accepts.
        AnchorCloudServer cloud = AnchorCloudServer.start(0, Map.of("demo-key", "demo-secret"));
        // The cloud base URL is passed in through this property, so it is set before the first
        // request and cleared in finally, so that a later run in the same JVM does not reach a
        // stopped server.
        System.setProperty("lanlefen.arCloudUrl", cloud.baseUrl());
        try {
            CloudAncHelper.HeaderStruct header = new CloudAncHelper.HeaderStruct("com.example.ar", "AB:CD:EF", "demo-key", "demo-secret");
            byte[] anchor = "{\"mapId\":\"hall-1\",\"pose\":[0,0,0,1,0.5,0,-2]}".getBytes(StandardCharsets.UTF_8);
            // code is CloudAncHelper's own result code, not the HTTP status: CloudAncHelperTest
            // expects -5 for a created anchor and -2 for a resolved one, while the printed labels
            // name the status the server answered.
            int hostCode = CloudAncHelper.sendHostAnchorRequest(anchor, header).code;
            String id = cloud.lastHostedId();
            System.out.println("Anchor    host code " + hostCode + " (201 created), stand-in stored " + id + " = " + cloud.anchor(id));
            byte[] query = ("{\"anchorId\":\"" + id + "\"}").getBytes(StandardCharsets.UTF_8);
            int resolveCode = CloudAncHelper.sendResolveAnchorRequest(query, header).code;
            System.out.println("Anchor    resolve code " + resolveCode + " (200 found), stand-in resolved " + cloud.lastResolvedId());
            // Same key with a different secret: the server refuses the request, and lastHostedId
            // is printed again to show that nothing new was stored.
            CloudAncHelper.HeaderStruct forged = new CloudAncHelper.HeaderStruct("com.example.ar", "AB:CD:EF", "demo-key", "wrong");
            System.out.println("Anchor    host with a wrong secret: code " + CloudAncHelper.sendHostAnchorRequest(anchor, forged).code
                    + " (401), last hosted still " + cloud.lastHostedId());
        } finally {
            System.clearProperty("lanlefen.arCloudUrl");
            cloud.stop();
        }
    }

    private static void localization() throws Exception {
        LocalizationServer cloud = LocalizationServer.start(0);
        // reset clears the shadow's statics and gives it a fresh latch; these outlive an earlier
        // run in the same JVM, so without the reset an old answer could satisfy awaitResult.
        ShadowLVOCloudClient.reset();
        LVOCloudClient.setUrl(cloud.address());
        // The native library creates the client in the app; its constructor is package-private.
        Constructor<LVOCloudClient> constructor = LVOCloudClient.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        LVOCloudClient client = constructor.newInstance();
        // Nine little-endian floats written as three triples make 36 bytes, the length passed to
        // localization.
        ByteBuffer points = ByteBuffer.allocate(36).order(ByteOrder.LITTLE_ENDIAN);
        points.putFloat(1f).putFloat(2f).putFloat(3f).putFloat(3f).putFloat(2f).putFloat(1f).putFloat(2f).putFloat(5f).putFloat(2f);
        client.localization(points.array(), 36);
        // The answer reaches responseResult, which counts down the latch; this call waits up to 10
        // seconds for that.
        boolean answered = ShadowLVOCloudClient.awaitResult(10);
        client.destroy();
        cloud.stop();
        // The shadow's statics survive destroy and stop, so they are read afterwards: length 28
        // gives 7 floats, and with no answer length is still 0 from reset, which gives an empty
        // pose.
        float[] pose = new float[ShadowLVOCloudClient.length / 4];
        if (answered) {
            ByteBuffer.wrap(ShadowLVOCloudClient.result).order(ByteOrder.LITTLE_ENDIAN).asFloatBuffer().get(pose);
        }
        System.out.println("Localize  answered=" + answered + " code " + ShadowLVOCloudClient.errorCode + " length "
                + ShadowLVOCloudClient.length + " pose (tx,ty,tz,qx,qy,qz,qw) " + Arrays.toString(pose));
    }

    public static void main(String[] args) {
        // Preinstrumented jars are turned off unless the caller set the property, so Robolectric
        // instruments the Android jars at run time.
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        org.junit.runner.Result result = JUnitCore.runClasses(SdkExample.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.out.println(result.wasSuccessful() ? "SDK example ran OK" : "SDK example FAILED");
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
