/*
 * Feeds camera frames and IMU samples to an LVOSLAM engine and drives that engine's lifecycle
 * through numeric commands. A caller must send the init command, which records the width and
 * height and sizes the YUV buffer, and then the start command. Until both have run, processFrame
 * returns null. processFrame reads a leading int version and hands the rest of the buffer to the
 * matching VersionParser. The only registered parser, VersionParser1, fills mImageBuf, passes each
 * IMU record through setImuDataOne and returns the engine's result bytes. Both public methods hold
 * mSLAMLock, so a command and a frame never run at the same time.
 */
package com.lanlefen.service.slam.algorithm;

import android.content.res.AssetManager;

import com.lanlefen.service.common.util.LogUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

public class SLAMProcesser {
    /**
     * Return codes of doAction: OK on success, PASS for an unknown action, and ALGORITHM_NOT_INIT
     * when reset, start or destroy comes before init. A nonzero error from initSLAM is returned as
     * it is.
     */
    private final static int COMMAND_RESULT_OK = 0;
    private final static int COMMAND_RESULT_PASS = 1;
    private final static int COMMAND_RESULT_ALGORITHM_NOT_INIT = -3;

    /**
     * Values accepted as doAction's action argument.
     */
    private final static int COMMAND_SLAM_INIT_ALGORITHM = 0;
    private final static int COMMAND_SLAM_RESET_ALGORITHM = 1;
    private final static int COMMAND_SLAM_START_ALGORITHM = 2;
    private final static int COMMAND_SLAM_DESTROY_ALGORITHM = 3;
    private final static int COMMAND_CHECK_AUTHORIZATION = 4;
    private final static int COMMAND_SET_PACKAGE_NAME = 5;

    /**
     * Capacity of mIMUBuffer. Every caller of setImuDataOne passes between 3 and 6 floats, which
     * fits.
     */
    private static final int MAX_IMU_SIZE = 10;
    private static final int RGB_MULTI_PLANE_VERTICAL = 0x2;
    private static final int RGB_MULTI_PLANE_HORIZON = 0x1;

    protected AssetManager mAssetManager;
    protected String mPathToInternalDir;

    // frame image buffer (width * height * 3 / 2 bytes)
    protected byte[] mImageBuf;
    protected int mWidth;
    protected int mHeight;

    /**
     * Guards every flag below and all use of mSLAM and mImageBuf by the public methods.
     */
    private Object mSLAMLock = new Object();
    private boolean mSLAMStart = false;
    private boolean mSLAMInit = false;
    private boolean mDenseReconInit = false;
    private boolean mDenseReconStart = false;
    /**
     * Passed to initSLAM, so command 5 must come before init for the name to take effect.
     */
    private String mPackageName = "unknow";
    /**
     * Static, so each new instance replaces the engine that every instance uses.
     */
    private static LVOSLAM mSLAM;
    /**
     * Scratch array reused for every IMU record. Only the first length entries are meaningful on
     * each call.
     */
    private float[] mIMUBuffer = new float[MAX_IMU_SIZE];

    private interface VersionParser {
        byte[] parser(ByteBuffer buffer);
    }

    /**
     * Maps the leading int of a frame buffer to the parser for that layout.
     */
    private Map<Integer, VersionParser> mVersionParsers = new HashMap<>();

    public SLAMProcesser(AssetManager assetManager, String internalDir) {
        mAssetManager = assetManager;
        mPathToInternalDir = internalDir;
        mVersionParsers.put(4081, new VersionParser1());
        mSLAM = new LVOSLAM(assetManager, internalDir);
    }

    /**
     * Expects the buffer's position at a 4-byte version. Returns null when not started or when the
     * version has no parser; otherwise returns the parser's result.
     */
    public byte[] processFrame(ByteBuffer buffer) {
        synchronized (mSLAMLock) {
            if (!mSLAMStart) {
                return null;
            }

            int version = buffer.getInt();
            VersionParser parser = mVersionParsers.get(version);
            if (parser != null) {
                return parser.parser(buffer);
            }

            return null;
        }
    }

    public int doAction(int action, byte[] input) {
        synchronized (mSLAMLock) {
            switch (action) {
                case COMMAND_SLAM_INIT_ALGORITHM:
                    // A second init tears down the existing engine first and clears the start
                    // flags, so a fresh start command is needed.
                    if (mSLAMInit) {
                        LogUtils.LOGW("slam is already init");
                        mSLAM.destroySLAM();
                        mSLAMInit = false;
                        mSLAMStart = false;
                    }
                    if (mDenseReconInit) {
                        LogUtils.LOGW("denseRecon is already init");
                        mSLAM.destroyDenseRecon();
                        mDenseReconInit = false;
                        mDenseReconStart = false;
                    }

                    // Payload layout: width int, height int, then focal length as a float, read
                    // big-endian because ByteBuffer.wrap uses that order by default.
                    ByteBuffer buffer = ByteBuffer.wrap(input);
                    int width = buffer.getInt();
                    int height = buffer.getInt();
                    float focalLength = buffer.getFloat();

                    mWidth = width;
                    mHeight = height;

                    // YUV 4:2:0 size: a full luma plane plus half again for chroma. For example,
                    // 640x480 gives 640*480*3/2 = 460800 bytes.
                    int yuvSize = width * height * 3 / 2;
                    if (mImageBuf == null) {
                        mImageBuf = new byte[yuvSize];
                    } else if (mImageBuf.length != yuvSize) {
                        mImageBuf = null;
                        mImageBuf = new byte[yuvSize];
                    }

                    int errno = mSLAM.initSLAM(mAssetManager, mPathToInternalDir, mPackageName, width,
                            height, focalLength, false, 2000, 0L);
                    // On failure both init flags stay false, so later reset and start calls return
                    // ALGORITHM_NOT_INIT.
                    if (errno != 0) {
                        return errno;
                    }
                    mSLAMInit = true;
                    // Both flags come from the single initSLAM call, which is what the reset and
                    // start checks rely on.
                    mDenseReconInit = true;
                    mSLAM.setMapCallback();
                    break;
                case COMMAND_SLAM_RESET_ALGORITHM:
                    if (!mSLAMInit || !mDenseReconInit) {
                        return COMMAND_RESULT_ALGORITHM_NOT_INIT;
                    }
                    mSLAM.resetSLAM();
                    // Clearing the start flags makes processFrame return null until start is sent
                    // again.
                    mSLAMStart = false;
                    mSLAM.resetDenseRecon();
                    mDenseReconStart = false;
                    break;
                case COMMAND_SLAM_START_ALGORITHM:
                    if (!mSLAMInit || !mDenseReconInit) {
                        return COMMAND_RESULT_ALGORITHM_NOT_INIT;
                    }
                    mSLAMStart = true;
                    mDenseReconStart = true;
                    break;
                case COMMAND_SLAM_DESTROY_ALGORITHM:
                    if (!mSLAMInit) {
                        return COMMAND_RESULT_ALGORITHM_NOT_INIT;
                    }
                    mSLAM.destroySLAM();
                    mSLAMInit = false;
                    mSLAMStart = false;
                    mSLAM.destroyDenseRecon();
                    mDenseReconInit = false;
                    mDenseReconStart = false;
                    break;
                case COMMAND_CHECK_AUTHORIZATION: {
                    buffer = ByteBuffer.wrap(input);
                    int length1 = buffer.getInt();
                    int length2 = buffer.getInt();
                    int length3 = buffer.getInt();
                    // The sum is computed as a long so that large lengths cannot wrap around. For
                    // example, 2147483647 + 1 in int arithmetic would be negative and would pass
                    // the check. A rejected payload still ends with COMMAND_RESULT_OK.
                    if (length1 < 0 || length2 < 0 || length3 < 0
                            || (long) length1 + length2 + length3 > buffer.remaining()) {
                        LogUtils.LOGW("invalid authorization data length");
                        break;
                    }
                    byte[] bytes1 = new byte[length1];
                    byte[] bytes2 = new byte[length2];
                    byte[] bytes3 = new byte[length3];
                    // The three strings are read in order, each from the bytes that follow the
                    // 12-byte header.
                    buffer.get(bytes1);
                    buffer.get(bytes2);
                    buffer.get(bytes3);
                    String packageName = new String(bytes1, Charset.forName("UTF-8"));
                    String authorizationCode = new String(bytes2, Charset.forName("UTF-8"));
                    String signature = new String(bytes3, Charset.forName("UTF-8"));
                    break;
                }
                case COMMAND_SET_PACKAGE_NAME:
                    // Payload: an int byte count followed by that many UTF-8 bytes. A bad count is
                    // logged and the command still returns OK.
                    buffer = ByteBuffer.wrap(input);
                    int size = buffer.getInt();
                    if (size < 0 || size > buffer.remaining()) {
                        LogUtils.LOGW("invalid package name length: " + size);
                        break;
                    }
                    byte[] bytes = new byte[size];
                    buffer.get(bytes);
                    mPackageName = new String(bytes, Charset.forName("UTF-8"));
                    LogUtils.LOGI("set package name: " + mPackageName);
                    break;
                default:
                    return COMMAND_RESULT_PASS;
            }
            return COMMAND_RESULT_OK;
        }
    }

    /**
     * Copies length floats from the buffer into mIMUBuffer, then reads a trailing long timestamp.
     * It forwards both with the tag to the engine, leaving the buffer just past the record.
     */
    private void setImuDataOne(ByteBuffer buffer, int length, int type)
    {
        if (MAX_IMU_SIZE < length)
        {
            LogUtils.LOGW("imu's size is too big " + length + " tag:" + type);
        }
        for (int i = 0; i < length; i++) {
            mIMUBuffer[i] = buffer.getFloat();
        }
        long timestamp = buffer.getLong();
        mSLAM.setImuData(mIMUBuffer, length, type, timestamp);
    }
    /**
     * Frame layout for version 4081: an int, the YUV bytes, an SLAM timestamp, an RGB timestamp,
     * an IMU record count, and then the tagged IMU records.
     */
    private class VersionParser1 implements VersionParser {

        @Override
        public byte[] parser(ByteBuffer buffer) {
            // image
            buffer.getInt();
            // The size is derived from mWidth and mHeight, which the init command sets. The buffer
            // must therefore carry exactly this many image bytes for the current resolution.
            int yuvSize = mWidth * mHeight * 3 / 2;
            if (mImageBuf == null || mImageBuf.length != yuvSize) {
                mImageBuf = new byte[yuvSize];
            }

            // If fewer than yuvSize bytes remain, ByteBuffer.get throws BufferUnderflowException.
            buffer.get(mImageBuf, 0, yuvSize);
            long slamTimestamp = buffer.getLong();
            // The two timestamps are read SLAM first but passed to processSLAM RGB first.
            long rgbTimestamp = buffer.getLong();

            int imusize = buffer.getInt();
            for (int i = 0; i < imusize; i++) {
                int tag = buffer.getInt();
                // The tag selects the float count: tags 0 and 1 read 6, tag 2 reads 3 and tag 3
                // reads 5. Any other tag reads no payload.
                switch (tag)
                {
                    case 0:
                        setImuDataOne(buffer, 6, 0);
                        break;
                    case 1:
                        setImuDataOne(buffer, 6, 1);
                        break;
                    case 2:
                        setImuDataOne(buffer, 3, 2);
                        break;
                    case 3:
                        setImuDataOne(buffer, 5, 3);
                        break;
                }
            }

            // The returned bytes come straight from the engine and are returned by processFrame.
            return mSLAM.processSLAM(mImageBuf, rgbTimestamp, slamTimestamp);
        }
    }

}
