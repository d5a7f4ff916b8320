/*
 * One image of a frame: its pixels in a direct buffer of mDataSize bytes, the size, stride and
 * SImageFormat code, and the capture timestamp, exposure time and rolling shutter skew in
 * nanoseconds. The cameras grow the buffer with allocateDirect and fill it in extract.
 */
package com.lanlefen.sensor.camera;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SImageDataV1 {
    public int mDataSize;
    public int mWidth;
    public int mHeight;
    public int mImageFormat;
    public int mStride;
    public long mTimeStamp;
    public long mExposureTime;
    public long mRollingShutterSkew;
    public ByteBuffer mImageData;

    /**
     * Replaces the buffer with a new direct one of size bytes in native byte order, which native
     * code reads without copying.
     */
    public void allocateDirect(int size) {
        mImageData = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        mDataSize = size;
    }
}
