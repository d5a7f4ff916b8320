/*
 * Command interface between the SDK and one algorithm engine, such as
 * LVOSLAMLibLoadAlgorithmProxy. The proxy is built with the server's assets and the SDK's context;
 * mAlgorithmMode is the camera stream type the algorithm runs on (it picks the CameraSource
 * metadata read at init) and mDeviceType the kind of device it runs for.
 */
package com.lanlefen.algorithm;

import android.content.Context;
import android.content.res.AssetManager;

import com.lanlefen.sensor.camera.SImageV1;

public abstract class AlgorithmProxy {
    protected AssetManager mServerAsset;
    protected Context mSDKContext;
    protected int mAlgorithmMode;
    protected int mDeviceType;

    public AlgorithmProxy(AssetManager assetManager, Context context) {
        mServerAsset = assetManager;
        mSDKContext = context;
    }

    public abstract void sendCommand(int cmd, Object... params);

    public abstract void processFrameDirectly(SImageV1 frame);

    public abstract void setValue(String key, Object value);

    public abstract void pushSensorData(float[] values, int datatype, long timestamp);

    public abstract void updateAlgorithmResult();
}
