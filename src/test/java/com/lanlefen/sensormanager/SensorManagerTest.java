/*
 * Registers gravity, magnetic and accelerometer sensors with the shadow platform and starts
 * SensorManager. It then sends one reading to each and checks the strings the manager reports and
 * the inclination it works out.
 */
package com.lanlefen.sensormanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.hardware.Sensor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** SensorManager: gravity, magnetic and accelerometer readings in, the readings and the inclination out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SensorManagerTest {
    @Test
    public void readingsGiveInclination() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowSensorManager sensors = shadowOf((android.hardware.SensorManager) app.getSystemService(android.hardware.SensorManager.class));
        Sensor gravity = ShadowSensor.newInstance(Sensor.TYPE_GRAVITY);
        Sensor magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The sensors are added before start, so the platform lists them when the manager starts.
        sensors.addSensor(gravity);
        sensors.addSensor(magnetic);
        sensors.addSensor(accelerometer);

        SensorManager manager = new SensorManager(app);
        manager.start();
        // A phone tilted back by 60 degrees: gravity splits 0.5 : 0.866 between y and z.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(gravity, new float[] {0f, 8.4957f, 4.905f}).build(), gravity);
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetic, new float[] {22f, -5f, -40f}).build(), magnetic);
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {0f, 8.4957f, 4.905f}).build(), accelerometer);

        // Each reading string is a leading 1 followed by the three axes as floats, which is why 22
        // comes back as 22.0.
        assertEquals("1,0.0,8.4957,4.905", manager.getGravity());
        assertEquals("1,22.0,-5.0,-40.0", manager.getMagnetic());
        // The vector's length is √(8.4957² + 4.905²) ≈ 9.81 and z is half of that, so the device
        // is 60 degrees from lying flat, the whole-degree inclination expected.
        assertEquals(60, manager.getInclination());
        manager.stop();
    }
}
