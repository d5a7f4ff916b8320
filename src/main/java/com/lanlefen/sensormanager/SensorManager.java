/*
 * Reads the platform's magnetic field, gravity and accelerometer sensors and keeps their latest
 * values for callers to poll. The constructor looks up each default sensor once, start registers
 * this listener for all three at normal delay, and stop unregisters it. Each callback overwrites a
 * text reading for magnetic and gravity, or recomputes the tilt angle for the accelerometer, and
 * the getters return whatever was stored last.
 */
package com.lanlefen.sensormanager;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.util.Log;

public class SensorManager implements SensorEventListener {
    private final String TAG = SensorManager.class.getSimpleName();

    private android.hardware.SensorManager mSensorManager;
    private Sensor mGravitySensor;
    private Sensor mMagneticSensor;
    private Sensor mAccelerometerSensor;
    private String mGravity;
    private String mMagnetic;
    /**
     * Tilt in whole degrees, 0 to 180, written by updateOrientation; it stays 0 until the first
     * accelerometer event.
     */
    private int mInclination;

    private float[] mAccValues = new float[3];

    public SensorManager(Context context) {
        mSensorManager =
                (android.hardware.SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (mSensorManager == null) {
            Log.e(TAG, "can not get sensormanager");
            // All sensor fields stay null; stop() handles this by checking mSensorManager.
            return;
        }

        mMagneticSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        if (mMagneticSensor == null) {
            Log.e(TAG, "Do not support magnetic sensor");
        }
        mGravitySensor = mSensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
        if (mGravitySensor == null) {
            Log.e(TAG, "Do not support gravity sensor");
        }

        mAccelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (mAccelerometerSensor == null) {
            Log.e(TAG, "Do not support accelerometer sensor");
        }

        // Placeholders until the first event; real readings start with 1 instead of 0.
        mGravity = "0,0,0,0";
        mMagnetic = "0,0,0,0";
    }

    public void start() {
        mSensorManager.registerListener(this, mMagneticSensor,
                android.hardware.SensorManager.SENSOR_DELAY_NORMAL);
        mSensorManager.registerListener(this, mGravitySensor,
                android.hardware.SensorManager.SENSOR_DELAY_NORMAL);
        mSensorManager.registerListener(this, mAccelerometerSensor,
                android.hardware.SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void stop() {
        if (mSensorManager == null) {
            return;
        }
        mSensorManager.unregisterListener(this);
    }

    public String getGravity() {
        return mGravity;
    }

    public String getMagnetic() {
        return mMagnetic;
    }

    public int getInclination() {
        return mInclination;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {}

    @Override
    public void onSensorChanged(SensorEvent event) {
        switch (event.sensor.getType()) {
            case Sensor.TYPE_MAGNETIC_FIELD:
                mMagnetic = "1," + event.values[0] + "," + event.values[1] + "," + event.values[2];
                break;
            case Sensor.TYPE_GRAVITY:
                mGravity = "1," + event.values[0] + "," + event.values[1] + "," + event.values[2];
                break;
            case Sensor.TYPE_ACCELEROMETER:
                // Stores the event's array and recomputes the tilt at once; control then falls
                // into default, which only breaks.
                mAccValues = event.values;
                updateOrientation();
            default:
                break;
        }
    }

    // Angle in degrees between the measured acceleration and the device's z axis.
    private void updateOrientation() {
        // Dividing z by this magnitude gives the cosine of the angle to the z axis: face up at
        // rest (0, 0, 9.81) gives 1 and 0 degrees, upright (0, 9.81, 0) gives 90, and face down
        // gives 180.
        double g =
                Math.sqrt(mAccValues[0] * mAccValues[0] + mAccValues[1] * mAccValues[1] +
                 mAccValues[2] * mAccValues[2]);
        float normGravZ = (float) (mAccValues[2] / g);

        double inclination = Math.acos(normGravZ);

        // A zero vector makes the quotient NaN, and Math.round(NaN) returns 0.
        mInclination = (int) Math.round(Math.toDegrees(inclination));
    }
}
