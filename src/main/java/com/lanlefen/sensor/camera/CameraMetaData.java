/*
 * Typed description of one camera stream, which a camera publishes to CameraSource when it opens
 * and the algorithm reads when it initializes: the SLAM and RGB frame sizes, the horizontal field
 * of view in degrees and the vendor calibration blob. A key that was never set reads as null.
 */
package com.lanlefen.sensor.camera;

import java.util.HashMap;
import java.util.Map;

public class CameraMetaData {
    public static final Key<byte[]> CAMERA_CALIBRATION_BUFFER = new Key<>("camera.calibration.buffer");
    public static final Key<Integer> CAMERA_SLAM_WIDTH = new Key<>("camera.slam.width");
    public static final Key<Integer> CAMERA_SLAM_HEIGHT = new Key<>("camera.slam.height");
    public static final Key<Integer> CAMERA_RGB_WIDTH = new Key<>("camera.rgb.width");
    public static final Key<Integer> CAMERA_RGB_HEIGHT = new Key<>("camera.rgb.height");
    public static final Key<Float> CAMERA_FOVH = new Key<>("camera.fovh");

    public static final class Key<T> {
        private final String mName;

        private Key(String name) {
            mName = name;
        }

        @Override
        public String toString() {
            return mName;
        }
    }

    private final Map<Key<?>, Object> mValues = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T get(Key<T> key) {
        return (T) mValues.get(key);
    }

    <T> void set(Key<T> key, T value) {
        mValues.put(key, value);
    }
}
