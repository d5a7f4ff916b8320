/*
 * Process-wide registry between the cameras and the algorithm: each camera publishes the
 * metadata of its stream type when it opens, and the timestamp of the frame its image process
 * thread is handing on. LVOSLAMLibLoadAlgorithmProxy reads the metadata for its algorithm mode at
 * init and the current timestamp when it updates its result.
 */
package com.lanlefen.sensor.camera;

import java.util.HashMap;
import java.util.Map;

public class CameraSource {
    private static CameraSource sInstance;

    private final Map<Integer, CameraMetaData> mMetaData = new HashMap<>();
    private volatile long mCurImageTimestamp;

    public static synchronized CameraSource getInstance() {
        if (sInstance == null) {
            sInstance = new CameraSource();
        }
        return sInstance;
    }

    private CameraSource() {
    }

    /**
     * Metadata of the camera that streams the given type, or null when no such camera has opened.
     */
    public synchronized CameraMetaData getCameraMetaData(int streamType) {
        return mMetaData.get(streamType);
    }

    public long getCurImageTimestamp() {
        return mCurImageTimestamp;
    }

    synchronized void putCameraMetaData(int streamType, CameraMetaData metaData) {
        mMetaData.put(streamType, metaData);
    }

    void setCurImageTimestamp(long timestamp) {
        mCurImageTimestamp = timestamp;
    }
}
