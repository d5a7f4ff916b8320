/*
 * Runs the LVOSLAM engine behind AlgorithmProcesser. doAction takes numeric actions with
 * ByteBuffer payloads and answers an IDataFlowListener through shared memory. processFrame
 * forwards frames only after start, and getResultLength reports the engine's result size. Action
 * 100 checks RECEIVE_MAGIC_WORD, parses the init header, loads ToF calibration in mode 2100, calls
 * initSLAM and hands a shared-memory region to the listener. Action 102 then starts the engine,
 * 101 resets it, and 103 or 10 destroys it. Actions 105 and 106 host and resolve cloud anchors:
 * they take the map or feature from the engine under mSLAMLock, send the request through
 * CloudAncHelper outside the lock, and report through response.
 */
package com.lanlefen.service.slam.algorithm;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.RemoteException;

import com.lanlefen.service.aidl.IDataFlowListener;
import com.lanlefen.service.common.algorithm.AlgorithmProcesser;
import com.lanlefen.service.common.util.LogUtils;
import com.lanlefen.service.common.util.MemoryFileHelper;
import com.lanlefen.service.common.util.StringUtil;
import com.lanlefen.service.network.CloudAncHelper;
import com.lanlefen.service.network.FeatureData;

import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public class SLAMProcesserMulEdition extends AlgorithmProcesser
{
    /**
     * Public bit flags. None of this class's methods read them.
     */
    public static final int RGB_MULTI_PLANE_VERTICAL = 0x2;
    public static final int RGB_MULTI_PLANE_HORIZON = 0x1;
    public static final int  RGB_DENSE_MESH_RECON = 0x4;
    public static final int  RGBD_DENSE_MESH_RECON = 0x8;

    /**
     * Expected as the first int of the init, host and resolve payloads. SEND_MAGIC_WORD is the
     * first int of every response this class writes.
     */
    public static final int RECEIVE_MAGIC_WORD   = 0x3A3B;
    private static final int SEND_MAGIC_WORD      = 0xABCD;

    /**
     * Written as the second int of each response.
     */
    public static final int ARCLOUD_ANCHOR_VERSION = 0;
    protected int mTofWidth;
    protected int mTofHeight;
    private Object mSLAMLock = new Object();
    private boolean mSLAMStart = false;
    private boolean mSLAMInit = false;
    private String mPackageName = "unknow";
    private String mVersionNmae = "unknow";
    private static LVOSLAM mSLAM;
    private boolean mDenseReconInit = false;
    private boolean mDenseReconStart = false;
    /**
     * Overwritten by the last int of the init payload.
     */
    private int mDenseReconMode = 2000;
    private int mUsingObjecTracking = 0;
    /**
     * Stays -1 until init reads it. Mode 2100 loads ToF calibration before initSLAM runs.
     */
    private int mSLAMmode = -1;

    /**
     * Static and filled only by loadTofCalibration. It stays null if the key or camera lookup
     * yields nothing.
     */
    private static byte[] sCalibrationBuff;
    private static CameraCharacteristics.Key<byte[]> KEY_TOF_CALIBRATION_DATA;

    private Context mContext;


    public SLAMProcesserMulEdition(Context context, String assetsInfoDir) {
        super(context, assetsInfoDir);
        mContext = context;
        // mSLAM is static, so each new instance replaces the engine for all instances.
        mSLAM = new LVOSLAM(mAssetManager, mPathToInternalDir);
        LogUtils.LOGI("SLAMProcesserMulEdition");
    }

    // Builds the vendor ToF calibration key through the hidden Key(String, Class) constructor
    public static Object getObjectFromInnerClass(String name) {
        try {
            Class clazz = Class.forName(name);
            if (clazz != null) {
                Constructor constructor = clazz.getDeclaredConstructor(String.class, Class.class);
                // setAccessible is needed because the constructor is not public. Any reflection
                // failure prints the trace and the method returns null.
                constructor.setAccessible(true);
                if (constructor != null) {
                    return constructor.newInstance("oppo.tof.dual.calibration", byte[].class);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the calibration key, then reads that key's byte array from the characteristics of the
     * camera with the fixed id. Errors, including a null key, are only logged, so sCalibrationBuff
     * keeps its previous value.
     */
    private static void loadTofCalibration(Context context) {
        KEY_TOF_CALIBRATION_DATA = (CameraCharacteristics.Key<byte[]>) getObjectFromInnerClass(
                "android.hardware.camera2.CameraCharacteristics$Key");
        try {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            if (null != manager) {
                CameraCharacteristics cameraCharacteristics = manager.getCameraCharacteristics("5");
                sCalibrationBuff = cameraCharacteristics.get(KEY_TOF_CALIBRATION_DATA);
            }
            if (null == sCalibrationBuff) {
                LogUtils.LOGI(" Calibration buffer is null !!!");
            } else {
                LogUtils.LOGI("loadTofCalibration: " + sCalibrationBuff.length);
            }
        } catch (Exception e) {
            LogUtils.LOGI("loadTofCalibration: " + e);
        }
    }

    @Override
    public long getResultCallbackHandler() {
        return mSLAM.getResultCallbackHandler();
    }

    @Override
    public int getResultLength() {
        // Reports 0x8 until both start flags are set, and the engine's own result length after
        // that.
        synchronized (mSLAMLock) {
            if (!mSLAMStart || !mDenseReconStart) {
                return 0x8;
            }
            return mSLAM.getResultLength();
        }
    }

    @Override
    public void processFrame(ByteBuffer buffer) {
        synchronized (mSLAMLock) {
            // Frames arriving before start, or after reset, are dropped without any reply.
            if (!mSLAMStart || !mDenseReconStart) {
                return;
            }
            mSLAM.processFrame(buffer);
        }
    }

    @Override
    public void doAction(int action, ByteBuffer input, IDataFlowListener listener)
    {
        // Shared by the 105, 106 and init branches, each of which reads its own payload's first
        // int into it.
        int packageMagicWord;
        // cloud anchor resolve
        if (action == 106)
        {
            if (!mSLAMInit || !mDenseReconInit) {
                LogUtils.LOGE("TThe algorithm has not initialized yet");
                response(listener, -11, null);
                return;
            }
            // Resolve payload: magic word, version int, consumer caption, then the package name,
            // APK signature, app key and app secret as four strings. All strings are read through
            // StringUtil.
            packageMagicWord = input.getInt();
            if (packageMagicWord != RECEIVE_MAGIC_WORD)
            {
                LogUtils.LOGE("The data obtained form application is wrong");
                response(listener, -11, null);
                return;
            }

            int anchorversion = input.getInt();
            String consumerCaption = StringUtil.getStringFromByteBuffer(input);
            CloudAncHelper.HeaderStruct header = new CloudAncHelper.HeaderStruct();
            header.packageName  = StringUtil.getStringFromByteBuffer(input);
            header.apkSignature = StringUtil.getStringFromByteBuffer(input);
            header.appKey       = StringUtil.getStringFromByteBuffer(input);
            header.appSecret    = StringUtil.getStringFromByteBuffer(input);

           // The final code starts at -7. Each attempt replaces it with -11 for a null feature or
           // with the server's code, so the code from the last attempt is the one reported.
           int code = -7;
            for (int i = 0; i < 5; i ++) {
                FeatureData param;
                // The lock is held only while taking the feature, so frames and other actions can
                // proceed during the network request. Init is checked again because a destroy may
                // run between attempts.
                synchronized (mSLAMLock) {
                    param = (mSLAMInit && mDenseReconInit) ? mSLAM.getFeature() : null;
                }

                if (param == null) {
                    LogUtils.LOGE("The feature obtained form algorithm is null");
                    code = -11;
                    continue;
                } else {
                    byte[] jsonString = CloudAncHelper.getResolveAnchorData(param, consumerCaption);
                    CloudAncHelper.AnchorResponse data = CloudAncHelper.sendResolveAnchorRequest(jsonString, header);
                    // Code 2 is the only result that is reported with its data and stops the
                    // retries.
                    if (data.code == 2) {
                        response(listener, data.code, data);
                        return;
                    }
                    code = data.code;
                }
            }
           // Reached after five attempts without code 2. For example, three null features followed
           // by two server replies of 5 report 5.
           response(listener, code, null);
        }
        // cloud anchor host
        else if (action == 105)
        {
            if (!mSLAMInit || !mDenseReconInit) {
                LogUtils.LOGE("TThe algorithm has not initialized yet");
                response(listener, -11, null);
                return;
            }
            // The caption stays empty unless ttl is 1.
            String consumerCaption = new String();
            float[] pose = new float[7];

            packageMagicWord = input.getInt();
            if (packageMagicWord != RECEIVE_MAGIC_WORD)
            {
                LogUtils.LOGE("The data obtained form application is wrong");
                response(listener, -11, null);
                return;
            }

            // Host payload: magic word, version, ttl flag, a caption only when ttl is 1, seven
            // pose floats, then the same four header strings as resolve.
            int anchorversion = input.getInt();
            int ttl = input.getInt();
            if (ttl == 1)
            {
                consumerCaption = StringUtil.getStringFromByteBuffer(input);
            }

            for (int i = 0; i < 7; i++) {
                pose[i] = input.getFloat();
            }

            CloudAncHelper.HeaderStruct header = new CloudAncHelper.HeaderStruct();
            header.packageName  = StringUtil.getStringFromByteBuffer(input);
            header.apkSignature = StringUtil.getStringFromByteBuffer(input);
            header.appKey       = StringUtil.getStringFromByteBuffer(input);
            header.appSecret    = StringUtil.getStringFromByteBuffer(input);

            byte[] bytes;
            synchronized (mSLAMLock) {
                // A null map, or init being cleared in the meantime, makes the action reply -5.
                bytes = (mSLAMInit && mDenseReconInit) ? mSLAM.getSLAMMap() : null;
            }
            if (null == bytes) {
                response(listener, -5, null);
                return;
            }
            CloudAncHelper.ExtensionField ext = new CloudAncHelper.ExtensionField();
            byte[] param = CloudAncHelper.getHostAnchorData((ttl == 1), consumerCaption, bytes, pose, ext);
            CloudAncHelper.AnchorResponse data = CloudAncHelper.sendHostAnchorRequest(param, header);
            // The server's code is sent as is. response writes the anchor fields only when that
            // code is 2.
            response(listener, data.code, data);
        }
        // light estimation mode
        else if (action == 111)
        {
            // Unlike the anchor actions, this one does not check init and runs outside the lock.
            int LightEstimationMode = input.getInt();
            mSLAM.changeLightEstimationMode(LightEstimationMode);
        }

        // After the 105, 106 and 111 branches, control still reaches this switch, where those
        // actions fall to the empty default.
        synchronized (mSLAMLock) {
            switch (action) {
                case 100: // init
                    // A repeated init tears down the previous engine first, so start must be sent
                    // again afterwards.
                    if (mSLAMInit) {
                        LogUtils.LOGW("slam is already init");
                        mSLAM.destroySLAM();
                        mSLAMInit = false;
                        mSLAMStart = false;
                    }
                    if (mDenseReconInit)
                    {
                        LogUtils.LOGW("denseRecon is already init");
                        mSLAM.destroyDenseRecon();
                        mDenseReconInit = false;
                        mDenseReconStart = false;
                    }

                    // The fields below are read in a fixed order of ints and floats. The sender
                    // must match that order exactly, because every later field depends on the
                    // earlier positions.
                    packageMagicWord = input.getInt();
                    if (packageMagicWord != RECEIVE_MAGIC_WORD)
                    {
                        LogUtils.LOGE("init algorithm failed magic number check failed " + packageMagicWord);
                        return;
                    }
                    int algVersion = input.getInt();

                    int featureDetection = input.getInt();
                    int width = input.getInt();
                    int height = input.getInt();
                    int floatPrecision = input.getInt();
                    int focal = input.getInt();
                    float focalLength = input.getFloat();

                    int tofWidth = input.getInt();
                    int tofHeight = input.getInt();
                    int tofColorPrecision = input.getInt();
                    int tofDepthPrecision = input.getInt();
                    mSLAMmode = input.getInt();
                    int rotation = input.getInt();
                    int LightEstimationMode = input.getInt();
                    int isCorrect = input.getInt();
                    int clickX = input.getInt();
                    int clickY = input.getInt();
                    mUsingObjecTracking = input.getInt();
                    int imageStabilization = input.getInt();
                    mDenseReconMode = input.getInt();

                    mWidth = width;
                    mHeight = height;
                    mTofWidth = tofWidth;
                    mTofHeight = tofHeight;

                    // ToF mode needs the calibration data before init
                    if (mSLAMmode == 2100) {
                        loadTofCalibration(mContext);
                        mSLAM.initReadWarpParameter(mAssetManager, mPathToInternalDir, sCalibrationBuff);
                    }

                    // Unlike a plain restart, this passes true, the mode read from the payload and
                    // the featureDetection value.
                    int errno = mSLAM.initSLAM(mAssetManager, mPathToInternalDir, mPackageName, width,
                            height, focalLength, true, mSLAMmode, featureDetection);

                    // The light estimation mode is applied before errno is checked, so it is also
                    // set when init fails.
                    mSLAM.changeLightEstimationMode(LightEstimationMode);

                    // On failure no reply reaches the listener and both init flags stay false.
                    if (errno != 0) {
                        LogUtils.LOGE("INIT SLAM ALGORITHM FAILED:" + errno);
                        return;
                    }
                    mSLAMInit = true;
                    String camera_intrinsics = "camera intrinsics";

                    // A 32-byte region is created, passed to the listener and then released
                    // locally.
                    MemoryFileHelper.SharedMemoryHelper sharedMemory = MemoryFileHelper.createSharedMemoryHelper(4 * 8, camera_intrinsics);

                    if (null != listener) {
                        try {
                            listener.onResponse(sharedMemory.mSharedMemory);
                        } catch (RemoteException e) {
                            LogUtils.LOGE(e.getMessage());
                        }
                    }
                    sharedMemory.release();
                    if (errno != 0) {
                        LogUtils.LOGE("init denserecon failed errno:" + errno);
                        return;
                    }

                    // Dense reconstruction is marked ready only after the listener has been handed
                    // the region.
                    mDenseReconInit = true;
                    mSLAM.setMapCallback();

                    // Object tracking is set up only when the payload's tracking flag equals 1.
                    if (mUsingObjecTracking == 1)
                    {
                        mSLAM.initObjectTracking(mAssetManager);
                        mSLAM.setObjectTrackingMapCallback();
                    }
                    break;

                case 101: // reset
                    if (!mSLAMInit || !mDenseReconInit) {
                        LogUtils.LOGE("reset slam failed because slam is not init");
                        return;
                    }
                    mSLAM.resetSLAM();
                    mSLAMStart = false;
                    mSLAM.resetDenseRecon();
                    mDenseReconStart = false;
                    // Object tracking is reset together with SLAM and dense reconstruction. Both
                    // start flags are cleared, so start is needed again.
                    mSLAM.resetObjectTracking();
                    break;

                case 102: // start
                    if (!mSLAMInit || !mDenseReconInit)
                    {
                        LogUtils.LOGE("start slam failed because slam is not init");
                        return;
                    }
                    mSLAMStart = true;
                    mDenseReconStart = true;
                    break;

                // Action 10 behaves exactly like 103.
                case 10:
                case 103: // destroy
                    if (!mSLAMInit || !mDenseReconInit)
                    {
                        LogUtils.LOGE("destroy slam failed because slam is not init");
                        return;
                    }
                    mSLAM.destroySLAM();
                    mSLAMInit = false;
                    mSLAMStart = false;
                    mSLAM.destroyObjectTracking();

                    mSLAM.destroyDenseRecon();
                    mDenseReconInit = false;
                    mDenseReconStart = false;
                    break;

                case 1: // check authorization
                {
                    // Payload: three int lengths, then that many UTF-8 bytes each, in the order
                    // authorization code, package name, signature. The long sum stops overflow
                    // from slipping past the check.
                    int length1 = input.getInt();
                    int length2 = input.getInt();
                    int length3 = input.getInt();
                    if (length1 < 0 || length2 < 0 || length3 < 0
                            || (long) length1 + length2 + length3 > input.remaining()) {
                        LogUtils.LOGE("invalid authorization data length");
                        return;
                    }
                    byte[] bytes1 = new byte[length1];
                    byte[] bytes2 = new byte[length2];
                    byte[] bytes3 = new byte[length3];
                    input.get(bytes1);
                    input.get(bytes2);
                    input.get(bytes3);
                    String authorizationCode = new String(bytes1, Charset.forName("UTF-8"));
                    String packageName = new String(bytes2, Charset.forName("UTF-8"));
                    String signature = new String(bytes3, Charset.forName("UTF-8"));
                    // Only the package name is kept. It is used by the next init's initSLAM call.
                    mPackageName = packageName;
                    break;
                }
                case 4: // set package name
                {
                    // Two strings in order, the package name then the version name, read through
                    // StringUtil.
                    mPackageName = StringUtil.getStringFromByteBuffer(input);
                    mVersionNmae = StringUtil.getStringFromByteBuffer(input);

                    LogUtils.LOGI("set package name and version name: " + mPackageName + " : " + mVersionNmae);
                    break;
                }
                case 602: // add object
                    // Before init, this action is ignored and nothing is logged.
                    if (mSLAMInit) {
                        LogUtils.LOGI("doAction: add object");
                        mSLAM.addObject(input);
                    }
                    break;
                case 115: // set bounding box
                {
                    // Only logs while started; no other work is done.
                    if (mSLAMStart) {
                        LogUtils.LOGI("doAction: set boundingbox");
                    }

                    break;
                }
                default:
            }

        }
    }

    /**
     * Writes one of three layouts into shared memory, sends it to the listener and releases it. A
     * code of 2 needs a non-null response, and the listener must be non-null because it is called
     * without a check.
     */
    private void response(IDataFlowListener listener, int errno, CloudAncHelper.AnchorResponse rsponse)
    {
        MemoryFileHelper.SharedMemoryHelper sharedMemoryHelper;
        if (errno == 2)
        {
            // A HOST reply carries the anchor and map ids. Any other mode with code 2 carries a
            // pose.
            if (rsponse.mode.equals("HOST")) {
                byte[] anchorId = rsponse.anchorId.getBytes(Charset.forName("UTF-8"));
                byte[] mapId = rsponse.mapId.getBytes(Charset.forName("UTF-8"));
                int anchorIdLength = anchorId.length;
                int mapIdLength = mapId.length;
                // 20 bytes cover five ints: magic, version, code and the two length prefixes. For
                // example, a 10-byte anchor id and an 8-byte map id need 38 bytes.
                sharedMemoryHelper = MemoryFileHelper.createSharedMemoryHelper(20 + anchorIdLength + mapIdLength, "cloudAnchor.callback");
                sharedMemoryHelper.mSharedMemoryBuffer.putInt(SEND_MAGIC_WORD);
                sharedMemoryHelper.mSharedMemoryBuffer.putInt(ARCLOUD_ANCHOR_VERSION);
                sharedMemoryHelper.mSharedMemoryBuffer.putInt(rsponse.code);
                sharedMemoryHelper.mSharedMemoryBuffer.putInt(anchorIdLength);
                sharedMemoryHelper.mSharedMemoryBuffer.put(anchorId);
                sharedMemoryHelper.mSharedMemoryBuffer.putInt(mapIdLength);
                sharedMemoryHelper.mSharedMemoryBuffer.put(mapId);
            }
            else {
                // 40 bytes equal three ints (magic, version, code) plus seven 4-byte pose floats.
                sharedMemoryHelper = MemoryFileHelper.createSharedMemoryHelper(4 * 10, "cloudAnchor.callback");
                sharedMemoryHelper.mSharedMemoryBuffer.putInt(SEND_MAGIC_WORD);
                sharedMemoryHelper.mSharedMemoryBuffer.putInt(ARCLOUD_ANCHOR_VERSION);
                sharedMemoryHelper.mSharedMemoryBuffer.putInt(rsponse.code);

                for (int i = 0; i < 7; i++) {
                    sharedMemoryHelper.mSharedMemoryBuffer.putFloat(rsponse.pose[i]);
                }
            }
        }
        else {
            // 12 bytes hold only magic, version and the error code.
            sharedMemoryHelper = MemoryFileHelper.createSharedMemoryHelper(12, "cloudAnchor.callback");
            sharedMemoryHelper.mSharedMemoryBuffer.putInt(SEND_MAGIC_WORD);
            sharedMemoryHelper.mSharedMemoryBuffer.putInt(ARCLOUD_ANCHOR_VERSION);
            sharedMemoryHelper.mSharedMemoryBuffer.putInt(errno);
        }

        try
        {
            listener.onResponse(sharedMemoryHelper.mSharedMemory);
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
        }

        // The region is released after onResponse returns or fails.
        sharedMemoryHelper.release();
    }


}
