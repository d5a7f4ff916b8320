/*
 * Holds one IMU sample: up to six values, how many are used, a timestamp and a tag.
 */
package com.lanlefen.sensor.imu;

public class IMUData {
    public float[] mValue;

    public long mTimestamp;

    public int mTag;

    public int mValueSize;

    public IMUData() {
        mValue = new float[6];
        mTimestamp = 0;
        mTag = -1;
        mValueSize = 0;
    }
}
