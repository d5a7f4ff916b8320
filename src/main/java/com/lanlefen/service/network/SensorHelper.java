/*
 * Keeps the latest gyroscope and magnetic-field readings in one six-float array owned by a lazily
 * created singleton. pushSensorData fills slots 0 to 2 or 3 to 5, and getSensorData returns that
 * same array, so readers see later pushes in place.
 */
package com.lanlefen.service.network;

import android.hardware.Sensor;

public class SensorHelper {
    private static SensorHelper instance = null;
    private float[] result;
    private SensorHelper() {
        result = new float[6];
    }

    public static SensorHelper getInstance() {
        if (instance == null) {
            instance = new SensorHelper();
        }
        return instance;
    }

    public void pushSensorData(float[] data, int nType) {
        float[] sensorData = data;
        long nTimestamp = System.currentTimeMillis();
        if (nType == Sensor.TYPE_GYROSCOPE) {
            System.arraycopy(sensorData, 0, result, 0, 3);
        } else if (nType == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(sensorData, 0, result, 3, 3);
        }
    }

    public float[] getSensorData() {
        return result;
    }

    public void reset() {

    }

    /**
     * Clears the singleton so the next getInstance builds a fresh, zeroed array; holders of the
     * old array keep it.
     */
    public void destory() {
        instance = null;
    }
}
