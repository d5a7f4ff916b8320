/*
 * Exposes a native SLAM engine to Java: nearly every public method passes its arguments unchanged
 * to a private native method, so tracking, dense reconstruction, object scanning and tracking,
 * plane queries and light estimation all run in the native library. The Java side keeps little
 * state of its own. It holds the SLAM mode, which must be set through setSLAMMode before initSLAM
 * because initSLAM hands it to native init and startAlgorithm checks it. It also holds a direct
 * copy buffer created by initSLAM, and the asset manager and internal path from the constructor,
 * which initDenseRecon uses. Frames reach native code either as a ByteBuffer through processFrame
 * or as camera image objects through processFrameDirectly, and each path then fetches a native
 * result. The cloud anchor methods parse a request ByteBuffer, call CloudAncHelper, and return a
 * reply buffer that starts with an int 0 followed by a status code.
 */
package com.lanlefen.service.slam.algorithm;

import android.content.res.AssetManager;

import com.lanlefen.sensor.camera.SImageDataV1;
import com.lanlefen.sensor.camera.SImageDataV2;
import com.lanlefen.sensor.camera.SImageV1;
import com.lanlefen.service.common.util.DirectByteBufferNativeUtil;
import com.lanlefen.service.common.util.LogUtils;
import com.lanlefen.service.common.util.StringUtil;
import com.lanlefen.service.network.BluetoothHelper;
import com.lanlefen.service.network.CloudAncHelper;
import com.lanlefen.service.network.FeatureData;
import com.lanlefen.service.network.SensorHelper;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

public class LVOSLAM {
    /**
     * Size in bytes of the direct buffer that initSLAM allocates: 4 * 1024 * 1024 = 4,194,304.
     */
    private static final int COPY_BUFFER_SIZE = 4 * 1024 * 1024;
    /**
     * A first result value equal to this makes processFrameDirectly return right after native
     * processing; the int 3 is compared against a float, so it matches 3.0f.
     */
    private static final int SLAM_RESET = 3;
    protected SensorHelper mSensorHelper;
    protected String mNativeLibDir;
    /**
     * Stays -1 until setSLAMMode is called. It is read only at initSLAM time and by
     * startAlgorithm, so a change made after init reaches native code only on the next initSLAM.
     */
    protected int mSLAMMode = -1;
    /**
     * Null until initSLAM runs, so processFrame called before initSLAM hands a null destination to
     * the copy step.
     */
    protected ByteBuffer mCopyBuffer;
    protected BluetoothHelper mBluetooth;
    protected AssetManager mAssetManager;
    /**
     * Sent, together with mAssetManager, only to native dense reconstruction init.
     */
    protected String mPathToInternalDir;

    /**
     * Only stores the two values. initSLAM takes its own AssetManager argument rather than this
     * one.
     */
    public LVOSLAM(AssetManager assets, String pathToInternalDir) {
        this.mAssetManager = assets;
        this.mPathToInternalDir = pathToInternalDir;
    }

    /**
     * Each call allocates a fresh copy buffer that replaces the previous one, then returns the
     * native init result unchanged. Call setSLAMMode first, because mSLAMMode is read here and
     * becomes the last native argument.
     */
    public int initSLAM(AssetManager assetManager, String pathToDataFile, String pathToMapFile, int videoWidth, int videoHeight,
                        float imuFrequency, boolean hasOnlineEnviron, int enableKeyframe, long intervalTime) {
        // A direct buffer is used because native code can reach its memory by address. Native byte
        // order keeps multi-byte values readable on both sides without swapping.
        mCopyBuffer = ByteBuffer.allocateDirect(COPY_BUFFER_SIZE);
        mCopyBuffer.order(ByteOrder.nativeOrder());
        return initNativeSLAM(assetManager, pathToDataFile, videoWidth, videoHeight, imuFrequency,
            hasOnlineEnviron, enableKeyframe, intervalTime, mSLAMMode);
    }

    public void setImuData(float[] imuData, int type, int length, long timestamp) {
        setNativeImuData(imuData, type, length, timestamp);
    }

    public void setResumeFlag() {
        setResumeFlagnative();
    }

    /**
     * Returns whatever byte array native processing produces for this frame and timestamp; the
     * Java side does not interpret it.
     */
    public byte[] processSLAM(byte[] frame, long timestamp, long dualNumber) {
        return processNativeSLAM(frame, timestamp, dualNumber);
    }

    /**
     * Bluetooth starts only when a mode greater than zero has been set and a helper is present;
     * with the default mode of -1 this call does nothing.
     */
    public void startAlgorithm() {
        if (mSLAMMode > 0 && mBluetooth != null) {
            mBluetooth.start();
        }
    }

    /**
     * The native state is reset first and then Bluetooth is stopped. The helper is only stopped
     * here, not destroyed, so startAlgorithm can start it again later.
     */
    public void resetSLAM() {
        resetNativeSLAM();
        if (mBluetooth != null) {
            mBluetooth.stop();
        }
    }

    /**
     * Tears down native SLAM and then destroys the Bluetooth helper when one is present; unlike
     * resetSLAM, the helper is not expected to be reused afterwards.
     */
    public void destroySLAM(){
        destroyNativeSLAM();
        if (mBluetooth != null) {
            mBluetooth.destroy();
        }
    }

    public void setSLAMMode(int slamMode) {
        this.mSLAMMode = slamMode;
    }

    /**
     * Uses the asset manager and internal directory captured by the constructor, not arguments, so
     * those must have been valid at construction time.
     */
    public int initDenseRecon(int width) {
        return initNativeDenseRecon(width, mAssetManager, mPathToInternalDir);
    }

    public void setMapCallback() {
        setNativeMapCallback();
    }

    public void processDenseRecon() {
        processNativeDenseRecon();
    }

    public void resetDenseRecon() {
        resetNativeDenseRecon();
    }

    public void destroyDenseRecon() {
        destroyNativeDenseRecon();
    }

    public void initReadWarpParameter(AssetManager assetManager, String textResulotion_480,
                                      byte[] bytes) {
        initNativeReadWarpParameter(assetManager, textResulotion_480, bytes);
    }


    /**
     * Lets callers check for a depth image before asking getDepthImage to copy one out.
     */
    public boolean isDepthImageAvaliable() {
        return isDepthImageAvaliableNative();
    }

    /**
     * The address is handed to native code as is, so the caller owns that memory and must size it
     * for the current depth image, whose dimensions the width and height getters report.
     */
    public boolean getDepthImage(long byteArrayAddress) {
        return getDepthImageNative(byteArrayAddress);
    }

    public int getDepthImageWidth() {
        return getDepthImageWidthNative();
    }

    public int getDepthImageHeight() {
        return getDepthImageHeightNative();
    }

    public long getResultCallbackHandler() {
        return getNativeResultCallbackHandler();
    }

    public void beginRenderEye(int num) {

    }

    public void changeLightEstimationMode(int enalbeAmbientIntensity) {
    }

    public void endRenderEye(int num) {

    }

    public void setWindow(long textureId, long window, boolean orientationPortrait) {
    }

    public void submitFrame(int textureId, int eye) {

    }

    /**
     * Native code first processes the frame, told the buffer's byte order through
     * DirectByteBufferNativeUtil.order. The whole capacity of data, counted from offset 0, is then
     * copied into mCopyBuffer, and the native result is fetched after that. The data capacity must
     * fit the 4,194,304-byte copy buffer, and initSLAM must already have run.
     */
    public void processFrame(ByteBuffer data) {
        processNativeFrame(data, DirectByteBufferNativeUtil.order(data));
        DirectByteBufferNativeUtil.copyBuffer(mCopyBuffer, 0, data, 0, data.capacity());
        getResult();
    }

    /**
     * Picks the images to push by stream type, calls native processing once, and then reads the
     * pose result. Unknown stream types push no image but still trigger native processing.
     */
    public void processFrameDirectly(SImageV1 frameData) {
        // A null frame returns before any native call, so nothing is processed for it.
        if (frameData == null) return;
        // stream types 2000, 2200 and 2002 carry one image, 2100 carries several
        if (frameData.mCameraStreamType == 2000
                || frameData.mCameraStreamType == 2200
                || frameData.mCameraStreamType == 2002) {
            // The single-image stream types expect at least one entry; an empty list throws
            // IndexOutOfBoundsException before anything reaches native code.
            SImageDataV1 slamData = frameData.mImageDataList.get(0);
            // The rolling shutter skew is sent before the frame so native code has it when the
            // image arrives; only the single-image path sets it.
            setRollingShutterSkew(slamData.mRollingShutterSkew);
            setFrame(slamData.mImageData, slamData.mImageFormat, slamData.mWidth, slamData.mHeight, slamData.mStride
                    , slamData.mExposureTime, slamData.mTimeStamp, frameData.mScreenRotate);
        } else if (frameData.mCameraStreamType == 2100) {
            // For stream type 2100 a list holding exactly one image ends the call with no native
            // processing at all. An empty list skips the loop but still reaches
            // processFrameDirectlyNative.
            if (frameData.mImageDataList.size() == 1) {
                return;
            }
            // Every image is pushed in list order, each tagged with the frame's screen rotation;
            // for example, a list of two images yields two setFrame calls and then one native
            // processing step.
            for (SImageDataV1 imageData : frameData.mImageDataList) {
                setFrame(imageData.mImageData, imageData.mImageFormat, imageData.mWidth,
                        imageData.mHeight, imageData.mStride, imageData.mExposureTime, imageData.mTimeStamp, frameData.mScreenRotate);
            }
        }
        processFrameDirectlyNative();
        // The native result array must have at least one element; an empty array would throw
        // ArrayIndexOutOfBoundsException on the reset check.
        float[] poseTracking = getResult();
        if (poseTracking[0] == SLAM_RESET) {
            return;
        }

        if (frameData.mCameraStreamType == 2000
                || frameData.mCameraStreamType == 2002) {
            frameData.mImageDataList.get(0);

            SImageDataV2 slamData2 = frameData.mImageData2List.get(0);
        } else if (frameData.mCameraStreamType == 2100) {
            if (frameData.mImageDataList.size() == 1) {
                return;
            }

            for (SImageDataV1 imageData : frameData.mImageDataList) {
                if (imageData.mImageFormat != 1004) {
                    SImageDataV2 slamData2 = frameData.mImageData2List.get(0);
                }
            }
        }
    }

    public void pushSensorDirectly(float[] frameData, int length, long timestamp) {
        pushSensorDirectlyNative(frameData, length, timestamp);
    }

    /**
     * Native code fills the caller's buffer in place, using the byte order reported by
     * DirectByteBufferNativeUtil.order.
     */
    public void getResultDirectly(ByteBuffer data) {
        getResultDirectlyNative(data, DirectByteBufferNativeUtil.order(data));
    }

    public byte[] predictPose(long predictTime) {
        return predictNativePose(predictTime);
    }

    public int getResultLength() {
        return getResultLengthNative();
    }

    /**
     * The timestamp overload asks native code for the length of the result tied to that time,
     * rather than the current one.
     */
    public int getResultLength(long timestamp) {
        return getResultLengthNativeWithTimestamp(timestamp);
    }

    public void getImageIntrinsics(ByteBuffer data) {
        getImageIntrinsicsNative(data, DirectByteBufferNativeUtil.order(data));
    }

    public float[] getPredictedViewMatrix() {
        return new float[0];
    }

    public float[] getProjectionMatrixSeeThrough(float near, float far) {
        return new float[0];
    }

    // cloud anchor interface
    public ByteBuffer hostAnchor(ByteBuffer data) {
        // The request layout read here is: an ignored int, an int anchor type, a map id string
        // only when the type is 1, seven pose floats, and four header strings. rewind puts the
        // position back at 0, so earlier reads of the buffer do not shift the parse, and the
        // buffer's own byte order decides how the ints and floats are read.
        data.rewind();
        String mapId = new String();
        float[] cameraPose = new float[7];
        data.getInt(); // skip the leading int
        int anchorType = data.getInt();
        // For any type other than 1 no map id is read, so the seven pose floats follow the type
        // directly and mapId stays empty.
        if (anchorType == 1) {
            mapId = StringUtil.getStringFromByteBuffer(data);
        }
        for (int i = 0; i < cameraPose.length; i++) {
            cameraPose[i] = data.getFloat();
        }
        CloudAncHelper.HeaderStruct keyInfo = new CloudAncHelper.HeaderStruct();
        keyInfo.packageName = StringUtil.getStringFromByteBuffer(data);
        keyInfo.apkSignature = StringUtil.getStringFromByteBuffer(data);
        keyInfo.appKey = StringUtil.getStringFromByteBuffer(data);
        keyInfo.appSecret = StringUtil.getStringFromByteBuffer(data);

        // A null map from native code gives an 8-byte reply of 0 then -5 with no network request.
        // Like every reply here, it is big-endian, because ByteBuffer.allocate defaults to that,
        // and its position is left at the end, so callers must flip or rewind it before reading.
        byte[] slamMap = getNativeSLAMMap();
        if (slamMap == null) {
            ByteBuffer anchorRespBuffer = ByteBuffer.allocate(8);
            anchorRespBuffer.putInt(0);
            anchorRespBuffer.putInt(-5);
            return anchorRespBuffer;
        }
        // The anchor type is passed on as a boolean that is true only for type 1, with an empty
        // extension field.
        byte[] anchorData = CloudAncHelper.getHostAnchorData(anchorType == 1, mapId, slamMap, cameraPose
                , new CloudAncHelper.ExtensionField());
        CloudAncHelper.AnchorResponse anchorResp =
                CloudAncHelper.sendHostAnchorRequest(anchorData, keyInfo);
        // response code 2 means success
        if (anchorResp.code != 2) {
            ByteBuffer anchorRespBuffer = ByteBuffer.allocate(8);
            anchorRespBuffer.putInt(0);
            anchorRespBuffer.putInt(anchorResp.code);
            return anchorRespBuffer;
        }

        // Lengths are counted in UTF-8 bytes, not in characters, so a multi-byte id takes more
        // room than its length() suggests.
        byte[] anchorIdArray = anchorResp.anchorId.getBytes(Charset.forName("UTF-8"));
        byte[] mapIdArray = anchorResp.mapId.getBytes(Charset.forName("UTF-8"));
        int anchorIdLen = anchorIdArray.length;
        int mapIdLen = mapIdArray.length;

        // The reply holds four ints (0, code, anchor id length, map id length), each string's
        // bytes following its length. For example, a 3-byte anchor id and a 2-byte map id give 16
        // + 3 + 2 = 21 bytes.
        ByteBuffer anchorRespBuffer = ByteBuffer.allocate(4 * 4 + anchorIdLen + mapIdLen);
        anchorRespBuffer.putInt(0);
        anchorRespBuffer.putInt(anchorResp.code);
        anchorRespBuffer.putInt(anchorIdLen);
        anchorRespBuffer.put(anchorIdArray);
        anchorRespBuffer.putInt(mapIdLen);
        anchorRespBuffer.put(mapIdArray);

        return anchorRespBuffer;
    }

    public ByteBuffer resolveAnchor(ByteBuffer data) {
        // The request layout is an ignored int, the anchor id string, and then the same four
        // header strings that hostAnchor reads.
        data.rewind();
        data.getInt(); // skip the leading int
        String anchodId = StringUtil.getStringFromByteBuffer(data);
        CloudAncHelper.HeaderStruct keyInfo = new CloudAncHelper.HeaderStruct();
        keyInfo.packageName = StringUtil.getStringFromByteBuffer(data);
        keyInfo.apkSignature = StringUtil.getStringFromByteBuffer(data);
        keyInfo.appKey = StringUtil.getStringFromByteBuffer(data);
        keyInfo.appSecret = StringUtil.getStringFromByteBuffer(data);

        int respCode = -7;
        // Up to five attempts are made, each taking fresh features from native code, and the first
        // success returns at once. After five failures the code of the last attempt is returned;
        // for example, null, 4, null, null, 6 gives 6.
        for (int idx = 0; idx < 5; ++idx) {
            // 1.get slam feature
            FeatureData featureData = getNativeFeature();
            if (featureData == null) {
                // A missing feature counts as a failed attempt with code -11, and the loop moves
                // on to the next try without any network request.
                respCode = -11;
                LogUtils.LOGE("The feature obtained form algorithm is null");
                continue;
            }

            // 2.request resolve anchor
            byte[] anchorData = CloudAncHelper.getResolveAnchorData(featureData, anchodId);
            CloudAncHelper.AnchorResponse anchorResp =
                    CloudAncHelper.sendResolveAnchorRequest(anchorData, keyInfo);
            if (anchorResp.code != 2) {
                respCode = anchorResp.code;
                continue;
            }

            // Two ints plus seven floats make 36 bytes. The response pose must therefore have at
            // least seven elements.
            ByteBuffer anchorRespBuffer = ByteBuffer.allocate(2 * 4 + 7 * 4);
            anchorRespBuffer.putInt(0);
            anchorRespBuffer.putInt(anchorResp.code);
            for (int i = 0; i < 7; ++i) {
                anchorRespBuffer.putFloat(anchorResp.pose[i]);
            }
            return anchorRespBuffer;
        }
        ByteBuffer anchorRespBuffer = ByteBuffer.allocate(8);
        anchorRespBuffer.putInt(0);
        anchorRespBuffer.putInt(respCode);
        return anchorRespBuffer;
    }

    public byte[] getSLAMMap() {
        return getNativeSLAMMap();
    }

    public FeatureData getFeature() {
        return getNativeFeature();
    }

    // light estimation
    public void setLightResult(byte[] lightInfo) {
        // The array length is sent alongside the data, so a null array throws NullPointerException
        // before any native call.
        setLightEstimationResult(lightInfo, lightInfo.length);
    }

    //dense reconstruction
    public int pushKeyFrame(byte[] frame, long fmt, int size, int length,
                            double[] intrinsics, double[] absolutePose) {
        LogUtils.LOGI("SLAM.pushKeyFrame");
        // The log line runs before the native call, so it appears even when native code rejects
        // the keyframe, whose status is returned unchanged.
        return pushNativeKeyFrame(frame, fmt, size, length, intrinsics, absolutePose);
    }

    public int runDenseRecon() {
        LogUtils.LOGI("SLAM.runDenseRecon");
        return runNativeDenseRecon();
    }

    public byte[] getDenseReconResult() {
        LogUtils.LOGI("SLAM.getDenseReconResult");
        return getNativeDenseReconResult();
    }

    public void setObjectScanningMode(int scanningMode) {
        setObjectScanningModeNative(scanningMode);
    }

    public void setBoundingBox(long leftDown, long rightUp) {
        setBoundingBoxNative(leftDown, rightUp);
    }

    /**
     * Both addresses go to native code as is; the caller must supply memory large enough for the
     * point and color data it writes.
     */
    public void getScanningBoundingBoxPointCloud(long points, long colors) {
        getScanningBoundingBoxPointCloudNative(points, colors);
    }

    public void getScanningResult(long keyFrameAddress, long pointCloudAddress) {
        getScanningResultNative(keyFrameAddress, pointCloudAddress);
    }

    public int initObjectTracking(AssetManager assetManager) {
        return initObjectTrackingNative(assetManager);
    }

    public void resetObjectTracking() {
        resetObjectTrackingNative();
    }

    public void destroyObjectTracking() {
        destroyObjectTrackingNative();
    }

    public void addObject(ByteBuffer buffer) {
        // Byte order is sent as 0 for big-endian and 1 for anything else, which is the flag
        // addObjectNative receives here.
        addObjectNative(buffer, buffer.order() == ByteOrder.BIG_ENDIAN ? 0 : 1);
    }

    public void setObjectTrackingMapCallback() {
        setObjectTrackingMapCallbackNative();
    }

    public void getObjectCenterPose(int objectId, long poseAddress) {
        getObjectCenterPoseNative(objectId, poseAddress);
    }

    public void getBoundingBox(int objectId, long boxTransformAddress) {
        getBoundingBoxNative(objectId, boxTransformAddress);
    }

    public float getExtentX(int objectId) {
        return getExtentXNative(objectId);
    }

    public float getExtentY(int objectId) {
        return getExtentYNative(objectId);
    }

    public float getExtentZ(int objectId) {
        return getExtentZNative(objectId);
    }

    public int[] getAllObjectId() {
        return getAllObjectIdNative();
    }

    public String getObjectTrackingInfo() {
        return getObjectTrackingInfoNative();
    }

    public int getTrackingState() {
        return getTrackingStateNative();
    }

    public String getSLAMInfo() {
        return getSLAMInfoNative();
    }

    /**
     * Native code writes the mesh indices to the given address, so the memory must stay valid for
     * the duration of the call.
     */
    public void getDenseMeshIndex(long indexAddress) {
        getDenseMeshIndexNative(indexAddress);
    }

    public void updateAlgorithmResult(long timestamp) {
        updateAlgorithmResultNative(timestamp);
    }

    public int getDenseMeshIndexCount() {
        return getDenseMeshIndexCountNative();
    }

    public int getSLAMPlaneIndex(int index) {
        return getSLAMPlaneIndexNative(index);
    }

    public void setAxisUpMode(int axisUpMode) {
        setAxisUpModeNative(axisUpMode);
    }

    /**
     * The int type is passed to a native parameter that is declared as timestamp.
     */
    public void getViewMatrix(long matrixAddress, int type) {
        getViewMatrixNative(matrixAddress, type);
    }

    public float getSLAMLightIntensity() {
        return getSLAMLightIntensityNative();
    }

    /**
     * The screen point, intrinsics, image size and view matrix go to native code as arrays, and
     * the array it returns is handed back as is.
     */
    public float[] insectPlaneWithSlamResult(float[] screenCoordinate, float[] intrinsicMatrix, int[] imageSize,
                                             float[] viewMatrix) {
        return insectPlaneWithSlamResultNative(screenCoordinate, intrinsicMatrix, imageSize, viewMatrix);
    }

    public float[] getPlaneCenter(int planeId) {
        return getPlaneCenterNative(planeId);
    }

    public void getDenseMeshVertex(long vertexAddress) {
        getDenseMeshVertexNative(vertexAddress);
    }

    public int getDenseMeshVertexCount() {
        return getDenseMeshVertexCountNative();
    }

    public void getDenseMeshNormal(long normalAddress) {
        getDenseMeshNormalNative(normalAddress);
    }

    public int getDenseMeshFormat() {
        return getDenseMeshFormatNative();
    }

    /**
     * The returned array comes straight from native code, and its length is whatever the native
     * side builds for that index.
     */
    public float[] getCenterPose(int index) {
        return getCenterPoseNative(index);
    }

    public float[] insectSurfaceMesh(float x, float y, float[] ary, float distance, int length) {
        return insectSurfaceMeshNative(x, y, ary, distance, length);
    }

    public int getNumberLandMarks() {
        return getNumberLandMarksNative();
    }

    /**
     * Returns a raw native address rather than a Java array; getNumberLandMarks gives the count
     * that native code reports.
     */
    public long getLandMarks() {
        return getLandMarksNative();
    }

    public float getDistanceFromCamera(float[] worldPosition) {
        return getDistanceFromCameraNative(worldPosition);
    }

    public int getPlaneVertexCount() {
        return getPlaneVertexCountNative();
    }

    public void getPlaneVertexArray(long vertexAddress) {
        getPlaneVertexArrayNative(vertexAddress);
    }

    public int getPlaneIndexCount() {
        return getPlaneIndexCountNative();
    }

    public void getPlaneIndexArray(long indexAddress) {
        getPlaneIndexArrayNative(indexAddress);
    }

    public int getPlaneType(int index) {
        return getPlaneTypeNative(index);
    }

    public void getPlaneNormal(long matrixAddress, int planeId) {
        getPlaneNormalNative(matrixAddress, planeId);
    }

    public int getPolygonSize(int planeId) {
        return getPolygonSizeNative(planeId);
    }

    public void getPolygon(long polygonAddress, int planeId) {
        getPolygonNative(polygonAddress, planeId);
    }

    public float getExtent(int planeId, int axis) {
        return getExtentNative(planeId, axis);
    }

    public int getPolygon3DSize(int planeId) {
        return getPolygon3DSizeNative(planeId);
    }

    public void getPolygon3D(long polygonAddress, int planeId) {
        getPolygon3DNative(polygonAddress, planeId);
    }

    /**
     * Both point-in-region checks report their answer as an int from native code rather than a
     * boolean.
     */
    public int isPoseInPolygon(float[] pose, int planeId) {
        return isPoseInPolygonNative(pose, planeId);
    }

    public float[] getPlaneOriginPoint(int planeId) {
        return getPlaneOriginPointNative(planeId);
    }

    public int isPoseInExtents(float[] pose, int planeId) {
        return isPoseInExtentsNative(pose, planeId);
    }

    public int[] getAllPlaneId() {
        return getAllPlaneIdNative();
    }

    public int getLightEstimateState() {
        return getLightEstimateStateNative();
    }

    public int getLightEstimateMode() {
        return getLightEstimateModeNative();
    }

    public float getPixelIntensity() {
        return getPixelIntensityNative();
    }

    public float[] getSphericalHarmonicLighting() {
        return getSphericalHarmonicLightingNative();
    }

    public int[] getEnvironmentTextureSize() {
        return getEnvironmentTextureSizeNative();
    }

    public float[] getColorCorrection() {
        return getColorCorrectionNative();
    }

    public float[] getEnvironmentalHdrMainLightDirection() {
        return getEnvironmentalHdrMainLightDirectionNative();
    }

    public float[] getEnvironmentalHdrMainLightIntensity() {
        return getEnvironmentalHdrMainLightIntensityNative();
    }

    public float[] getEnvironmentalHdrCubemap() {
        return getEnvironmentalHdrCubemapNative();
    }

    /**
     * The timestamp comes from native code, so callers can tell whether the light values read
     * through the other getters belong to a new estimate.
     */
    public long getLightTimeStamp() {
        return getLightTimeStampNative();
    }

    //*************jni************
    private native int initNativeSLAM(AssetManager assetManager, String pathToDataFile, int w
            , int h, float frequency, boolean hasOnlineEnviron, int enableKeyframe, long intervalTime, int algMode);

    private native byte[] getNativeSLAMMap();

    private native FeatureData getNativeFeature();

    private native void setNativeImuData(float[] imuData, int type, int length, long timestamp);


    private native void setResumeFlagnative();

    private native byte[] processNativeSLAM(byte[] frame, long timestamp, long dualNumber);

    /**
     * The native resetSLAM method
     */
    private native void resetNativeSLAM();

    private native void destroyNativeSLAM();

    /**
     * Returns the tracking result as floats; processFrameDirectly checks its first element against
     * SLAM_RESET.
     */
    private native float[] getResult();

    /**
     * The int flag comes from DirectByteBufferNativeUtil.order, so native code knows how the
     * buffer's multi-byte values are laid out.
     */
    private native void processNativeFrame(ByteBuffer data, int nativeorder);

    private native void getResultDirectlyNative(ByteBuffer data, int nativeorder);

    private native byte[] predictNativePose(long time);

    private native int getResultLengthNative();

    private native int getResultLengthNativeWithTimestamp(long timestamp);

    private native void getImageIntrinsicsNative(ByteBuffer data, int nativeorder);

    private native long getNativeResultCallbackHandler();

    private native void setNativeSLAMMode(int SLAMMode);

    /**
     * Takes the image as a ByteBuffer together with format, size, stride, exposure and timestamp,
     * one call for each image pushed by processFrameDirectly.
     */
    private native void setFrame(ByteBuffer buffer, int format, int width, int height, int stride
            , long exposureTime, long timestamp, int screenRotate);

    private native void setNativeMapCallback();

    private native void pushSensorDirectlyNative(float[] data, int length, long time);

    private native int initNativeDenseRecon(int width, AssetManager assets, String pathToInternalDir);

    private native void processNativeDenseRecon();

    private native void resetNativeDenseRecon();
    private native void destroyNativeDenseRecon();

    private native void initNativeReadWarpParameter(AssetManager assetManager, String textResulotion_480,
                                                    byte[] bytes);

    private native byte[] getNativeDenseReconResult();

    private native boolean isDepthImageAvaliableNative();

    private native boolean getDepthImageNative(long byteArrayAddress);


    private native int getDepthImageHeightNative();

    private native int getDepthImageWidthNative();

    private native void setRollingShutterSkew(long mRollingShutterSkew);

    /**
     * Works on the images and skew sent through setFrame and setRollingShutterSkew beforehand, so
     * it must follow those calls for each frame.
     */
    private native void processFrameDirectlyNative();

    // light estimation
    private native void setLightEstimationResult(byte[] lightInfo, int length);

    private native int pushNativeKeyFrame(byte[] frame, long fmt, int size, int length,
                                          double[] intrinsics, double[] absolutePose);

    private native int runNativeDenseRecon();

    private native int getSLAMPlaneIndexNative(int index);

    private native void getViewMatrixNative(long matrixAddress, int timestamp);

    private native void setAxisUpModeNative(int axisUpMode);

    private native float[] insectPlaneWithSlamResultNative(float[] screenCoordinate,float[] intrinsicMatrix,int[] imageSize,float[] viewMatrix);

    private native void updateAlgorithmResultNative(long timestamp);

    private native void  getDenseMeshIndexNative(long indexAddress);

    private native int getDenseMeshIndexCountNative();

    private native float[] getCenterPoseNative(int index);

    private native float[] insectSurfaceMeshNative(float x, float y, float ary[], float distance, int length);

    private native int getScanningResultSizeNative();

    private native void getScanningResultNative(long keyFrameAddress,long pointCloudAddress);

    private native long getLandMarksNative();

    private native int getNumberLandMarksNative();

    private native float getDistanceFromCameraNative(float[] worldPosition);

    private native int getPlaneVertexCountNative();

    private native void getPlaneVertexArrayNative(long vertexAddress);

    private native int getPlaneIndexCountNative();

    private native void getPlaneIndexArrayNative(long indexAddress);

    private native int getPlaneTypeNative(int index);

    private native void getPlaneNormalNative(long matrixAddress, int planeId);

    private native int getPolygonSizeNative(int planeId);

    private native void getPolygonNative(long polygonAddress, int planeId);

    private native float getExtentNative(int planeId, int i);

    private native int getPolygon3DSizeNative(int planeId);

    private native void getPolygon3DNative(long polygonAddress, int planeId);

    private native int isPoseInPolygonNative(float[] pose, int planeId);

    private native float[] getPlaneOriginPointNative(int planeId);

    private native int isPoseInExtentsNative(float[] pose, int planeId);

    private native int[] getAllPlaneIdNative();

    private native void setObjectScanningModeNative(int scanningMode);

    private native void setBoundingBoxNative(long leftDown,long rightUp);

    private native void getDenseMeshVertexNative(long vertxAddress);

    private native int getDenseMeshVertexCountNative();

    private native void getDenseMeshNormalNative(long normalAddress);

    private native int getDenseMeshFormatNative();


    private native void getScanningBoundingBoxPointCloudNative(long points, long colors);

    private native int initObjectTrackingNative(AssetManager assetManager);

    /**
     * Receives the 0 or 1 byte-order flag that addObject computes.
     */
    private native void addObjectNative(ByteBuffer buffer, int nativeorder);

    private native int[] getAllObjectIdNative();

    private native int getTrackingStateNative();

    private native void getBoundingBoxNative(int objectId, long boxTransformAddress);

    private native float getExtentXNative(int objectId);

    private native float getExtentYNative(int objectId);

    private native float getExtentZNative(int objectId);

    private native void setObjectTrackingMapCallbackNative();

    private native String getObjectTrackingInfoNative();

    private native String getSLAMInfoNative();

    private native void getObjectCenterPoseNative(int objectId, long poseAddress);

    private native void resetObjectTrackingNative();

    private native void destroyObjectTrackingNative();

    private native float getSLAMLightIntensityNative();

    private native float[] getPlaneCenterNative(int planeId);

    private native float[] getColorCorrectionNative();

    private native int[] getEnvironmentTextureSizeNative();

    private native float[] getSphericalHarmonicLightingNative();

    private native float getPixelIntensityNative();

    private native float[] getEnvironmentalHdrMainLightDirectionNative();

    private native float[] getEnvironmentalHdrMainLightIntensityNative();

    private native float[] getEnvironmentalHdrCubemapNative();

    private native int getLightEstimateStateNative();

    /**
     * Feeds the public getLightTimeStamp.
     */
    private native long getLightTimeStampNative();

    private native int getLightEstimateModeNative();
}
