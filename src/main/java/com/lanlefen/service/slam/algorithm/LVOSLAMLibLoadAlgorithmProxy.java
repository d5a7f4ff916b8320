/*
 * Wraps a native SLAM engine (LVOSLAM, after the lvo_slamjni library is loaded) behind the
 * AlgorithmProxy command interface. Lifecycle steps run on a private command thread, and cloud
 * anchor work runs on a second thread. Callers configure modes through setValue and sendCommand;
 * command 7 starts the command thread and posts init, which reads camera metadata, configures the
 * engine and starts the cloud thread, while 8, 9 and 10 post stop, start and destroy in the order
 * received. mSLAMInit and mSLAMStart, changed under mSLAMLock on the command thread, gate nearly
 * every query and data push, which return an empty or zero value until start has run. Host and
 * resolve replies are parsed into mCloudState, mAnchorId, mMapId and mCloudAnchorPose for later
 * polling.
 */
package com.lanlefen.service.slam.algorithm;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.lanlefen.algorithm.AlgorithmProxy;
import com.lanlefen.sensor.camera.CameraMetaData;
import com.lanlefen.sensor.camera.CameraSource;
import com.lanlefen.sensor.camera.SImageV1;
import com.lanlefen.service.common.util.LogUtils;
import com.lanlefen.service.network.NetworkUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

public class LVOSLAMLibLoadAlgorithmProxy extends AlgorithmProxy {
    static {
        // Runs once when the class is initialised, before any engine call; if the library cannot
        // be found, System.loadLibrary throws UnsatisfiedLinkError and the class fails to load.
        System.loadLibrary("lvo_slamjni");
    }  

    private static final  int RGB_MULTI_PLANE_HORIZON = 1;
    private static final  int RGB_MULTI_PLANE_VERTICAL= 2;

    /**
     * RGB_DENSE_MESH_RECON and RGBD_DENSE_MESH_RECON are the values initAlgorithm hands to
     * initDenseRecon, chosen from mDenseReconMode.
     */
    private static final  int RGB_DENSE_MESH_RECON = 4;
    private static final  int RGBD_DENSE_MESH_RECON = 8;
    private static final  int STEREO_DENSE_MESH_RECON = 9;
    /**
     * Has the same value as the reply state that hostAnchor and resolveAnchor test for before they
     * parse a reply payload.
     */
    public static final int ARCLOUD_SUCCESS = 2;
    /**
     * These codes are used only by the cloud anchor handler; sendCommand maps the external
     * commands 105 and 106 onto them.
     */
    private static final int MSG_HOST_ANCHOR = 1;
    private static final int MSG_RESOLVE_ANCHOR = 2;

    private LVOSLAM mSLAM;
    /**
     * Set by setReferenceObjectDatabase and read when the 602 message is handled, so a second call
     * made before that message runs replaces the buffer both queued messages will add.
     */
    private ByteBuffer mReferenceObjectBuffer;

    private Handler mCommandHandler;
    private HandlerThread mCommandHandlerThread;
    private Handler mCloudAnchorHandler;
    private HandlerThread mCloudAnchorHandlerThread;
    /**
     * These modes are read only inside initAlgorithm, so they must be set before command 7 is
     * handled to take effect; command 124 also pushes mSLAMMode to an existing engine.
     */
    private int mDenseReconMode = 0;
    private int mObjecTrackingMode = 0;
    private int mObjectScanningMode = 0;
    private int mAxisUpMode = 0;
    /**
     * Stays -1 until command 124 sets it; initAlgorithm passes it to setSLAMMode either way.
     */
    private int mSLAMMode = -1;
    private int mSLAMPlaneMode;
    private int mSLAMLightEstimateMode;
    private int mSLAMWorldAligmentMode;
    private int mCloudMode;


    /**
     * Serialises init, start, stop, destroy and updateAlgorithmResult, so a frame update cannot
     * run while the engine is being reset or torn down.
     */
    private Object mSLAMLock = new Object();
    /**
     * mSLAMInit turns true only after initSLAM and any dense recon init succeed, mSLAMStart only
     * after start on an initialised engine, and destroy clears both.
     */
    private boolean mSLAMStart = false;
    private boolean mSLAMInit = false;

    /**
     * Holds 1 while a host or resolve runs, the engine's reply state afterwards, and -1 when a
     * resolve arrives with SLAM not running.
     */
    private int mCloudState = 1;
    private String mAnchorId = "";
    private String mMapId;
    /**
     * Filled only by a resolve whose reply state is 2; the same array object is kept and handed
     * out by getCloudAnchorPose.
     */
    private float[] mCloudAnchorPose = new float[7];

    private ByteBuffer mIntrinsicsBuffer;


    public LVOSLAMLibLoadAlgorithmProxy(AssetManager assetManager, Context context) {
        super(assetManager, context);
        // 4*6*3 = 72 bytes in little-endian order, allocated once and refilled by
        // getImageIntrinsics on each successful init.
        mIntrinsicsBuffer = ByteBuffer.allocateDirect(4*6*3).order(ByteOrder.LITTLE_ENDIAN);
        // Stored in static NetworkUtils fields, so the context of the most recently constructed
        // proxy decides these values.
        NetworkUtils.setDeviceID(context);
        NetworkUtils.packageName = context.getPackageName();
    }

    protected void startCommandThread() {
        // A second command 7 keeps the running thread and handler instead of creating another.
        if (mCommandHandlerThread!=null){
            return;
        }
        mCommandHandlerThread = new HandlerThread("control commands thread");
        mCommandHandlerThread.start();
        // Every lifecycle step runs on this one looper thread, so init, stop, start and destroy
        // execute strictly in posting order and never overlap one another.
        mCommandHandler = new Handler(mCommandHandlerThread.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                switch (message.what) {
                    case 7:
                        initAlgorithm();
                        break;
                    case 8:
                        stopAlgorithm();
                        break;
                    case 9:
                        startAlgorithm();
                        break;
                    case 10:
                        destroyAlgorithm();
                        break;
                    case 111: // light estimation mode
                        // Dropped unless the engine is started; mSLAMLightEstimateMode is not
                        // updated here, so the next init applies the setValue mode again.
                        if(mSLAMStart){
                            mSLAM.changeLightEstimationMode(message.arg1);
                        }
                        break;
                    case 602: // add reference object
                        // Uses whatever buffer mReferenceObjectBuffer holds when this message is
                        // handled, not when it was posted.
                        mSLAM.addObject(mReferenceObjectBuffer);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    protected void stopCommandThread() {
        if(mCommandHandlerThread==null) {
            return;
        }
        // Pending 7, 8, 9, 111 and 602 messages are removed but 10 is not; quitSafely still
        // delivers messages already due, so a destroy posted just before this call runs before the
        // looper exits.
        mCommandHandler.removeMessages(7);
        mCommandHandler.removeMessages(8);
        mCommandHandler.removeMessages(9);
        mCommandHandler.removeMessages(111);
        mCommandHandler.removeMessages(602);
        mCommandHandlerThread.quitSafely();
        // join blocks the caller until that destroy and any running message finish; if
        // interrupted, the thread and handler fields keep their old values.
        try {
            mCommandHandlerThread.join();
            mCommandHandlerThread = null;
            mCommandHandler = null;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    protected void startCloudAnchorThread() {
        // initAlgorithm calls this after every successful init, so repeated inits still leave a
        // single cloud thread.
        if (mCloudAnchorHandlerThread != null){
            return;
        }
        mCloudAnchorHandlerThread = new HandlerThread("cloud thread");
        mCloudAnchorHandlerThread.start();
        mCloudAnchorHandler = new Handler(mCloudAnchorHandlerThread.getLooper()) {
            @Override
            public void handleMessage(Message message){
                switch(message.what) {
                    case MSG_HOST_ANCHOR:
                        // The payload arrives as a byte array under the "buffer" key; wrap gives a
                        // heap buffer positioned at 0, in the default big-endian order.
                        Bundle data = message.getData();
                        byte[] pointData = data.getByteArray("buffer");
                        ByteBuffer slamResult = ByteBuffer.wrap(pointData);
                        hostAnchor(slamResult);
                        break;
                    case MSG_RESOLVE_ANCHOR:
                        Bundle data1 = message.getData();
                        byte[] pointData1 = data1.getByteArray("buffer");
                        ByteBuffer slamResult1 = ByteBuffer.wrap(pointData1);
                        resolveAnchor(slamResult1);
                        break;
                    default: break;
                }
            }
        };
    }

    protected void stopCloudAnchorThread() {
        if (mCloudAnchorHandlerThread==null){
            return;
        }
        // Queued host and resolve requests are discarded; a request already executing finishes
        // before join returns.
        mCloudAnchorHandler.removeMessages(MSG_HOST_ANCHOR);
        mCloudAnchorHandler.removeMessages(MSG_RESOLVE_ANCHOR);
        mCloudAnchorHandlerThread.quitSafely();
        try {
            mCloudAnchorHandlerThread.join();
            mCloudAnchorHandlerThread = null;
            mCloudAnchorHandler = null;
        }
        catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendCommand(int cmd, Object... params) {
        switch(cmd) {
            case 7:
                // The thread is created before the init message is posted; otherwise
                // callHandleMain would find no handler and drop the message.
                startCommandThread();
                callHandleMain(cmd);
                break;
            case 8:
                callHandleMain(cmd);
                break;
            case 9:
                callHandleMain(cmd);
                break;
            case 10:
                callHandleMain(cmd);
                // Destroy is queued first and the thread is shut down after; stopCommandThread
                // lets that queued destroy run and waits for it, and later 8, 9 or 111 commands
                // are dropped until the next 7.
                stopCommandThread();
                break;
            case 111:
                Message lightMessage = Message.obtain();
                lightMessage.what = cmd;
                // The cast unboxes an Integer; any other boxed type throws ClassCastException.
                lightMessage.arg1 = (int) params[0];
                if(mCommandHandler!=null){
                    mCommandHandler.sendMessage(lightMessage);
                }
                break;
            case 105: // host anchor
                ByteBuffer byteBuffer = (ByteBuffer) params[0];
                // array() returns the whole backing array whatever the position or limit, so all
                // of it goes into the Bundle; the buffer must be heap-backed, since array() throws
                // UnsupportedOperationException for direct buffers.
                byteBuffer.rewind();
                Message hostMessage = new Message();
                hostMessage.what = MSG_HOST_ANCHOR;
                Bundle hostBundle = new Bundle();
                hostBundle.putByteArray("buffer", byteBuffer.array());
                hostMessage.setData(hostBundle);
                // Before init has started the cloud thread, the request is dropped and mCloudState
                // is not changed.
                if(mCloudAnchorHandler!=null){
                    mCloudAnchorHandler.sendMessage(hostMessage);
                }
                break;
            case 106: // resolve anchor
                ByteBuffer byteBuffer1 = (ByteBuffer) params[0];
                byteBuffer1.rewind();
                Message resolveMessage = new Message();
                resolveMessage.what = MSG_RESOLVE_ANCHOR;
                Bundle resolveBundle = new Bundle();
                resolveBundle.putByteArray("buffer", byteBuffer1.array());
                resolveMessage.setData(resolveBundle);
                if(mCloudAnchorHandler!=null){
                    mCloudAnchorHandler.sendMessage(resolveMessage);
                }
                break;
            case 124:
                // Stored for the next initAlgorithm and also applied at once when an engine
                // already exists.
                mSLAMMode = (int) params[0];
                if(mSLAM != null){
                    mSLAM.setSLAMMode((int) params[0]);
                }
                break;
            case 13:
                mAxisUpMode = (int) params[0];
                break;
            case 118:
                setResumeFlag();
                break;
            case 112:
                // The predicted pose bytes are not passed back to the caller of sendCommand.
                predictPose((long) params[0]);
                break;
            case 113:
                LogUtils.LOGI("push key frame in algorithm proxy");
                // The status that pushKeyFrame returns, 0 or -1, is discarded here.
                pushKeyFrame((byte[]) params[0], (long)params[1], (int) params[2], (int) params[3], (double[]) params[4], (double[]) params[5]);
                break;
            case 114:
                LogUtils.LOGI("run dense recon in algorithm proxy");
                // Runs reconstruction and then fetches its result on the calling thread; both
                // return values are discarded here.
                runDenseRecon();
                getDenseReconResult();
                break;
            case 119:
                getPredictedViewMatrix();
                break;
            case 120:
                // setWindow can block this calling thread in 100 ms steps until initAlgorithm has
                // created the engine.
                setWindow((long)params[0], (long)params[1],(boolean) params[2]);
                break;
            case 121:
                beginRenderEye((int)params[0]);
                break;
            case 122:
                endRenderEye((int)params[0]);
                break;
            case 123:
                submitFrame((int)params[0], (int)params[1]);
                break;
            default:
                break;
        }
    }

    private void callHandleMain(int cmd) {
        // Message.obtain takes a message from the shared pool; with no command handler it is never
        // sent and the command is lost without a log line.
        Message message = Message.obtain();
        message.what = cmd;
        if(mCommandHandler!=null){
            mCommandHandler.sendMessage(message);
        }
    }

    private void initAlgorithm() {
        // The engine object outlives destroy and is reused by a later init; only its native state
        // is torn down and built again.
        if (mSLAM == null) {
            if (mDeviceType==200) {
                LogUtils.LOGI("AlgorithmProxy: GlassSLAM created");
            }
            else {
                mSLAM = new LVOSLAM(mServerAsset, mSDKContext.getFilesDir().getAbsolutePath());
            }   
            
        }
        synchronized (mSLAMLock) {
            // Without metadata for mAlgorithmMode, init returns with mSLAMInit still false, so
            // later stop, start and destroy do nothing and no cloud thread starts.
            CameraMetaData cameraMetaDataProxy = CameraSource.getInstance().getCameraMetaData(mAlgorithmMode);
            if (cameraMetaDataProxy == null) {
                LogUtils.LOGE("INIT SLAM ALGORITHM FAILED: cameraMetaDataProxy is null");
                return;
            }
            // Mode 2100 loads the calibration buffer into the engine before initSLAM runs.
            if (mAlgorithmMode == 2100) {
                byte[] stereoCalibrationBuffer = cameraMetaDataProxy.get(CameraMetaData.CAMERA_CALIBRATION_BUFFER);
                mSLAM.initReadWarpParameter(mServerAsset, mSDKContext.getFilesDir().getAbsolutePath(), stereoCalibrationBuffer);
            }
            // Scanning and SLAM modes are set before initSLAM, so the engine already has them
            // during init.
            mSLAM.setObjectScanningMode(mObjectScanningMode);
            mSLAM.setSLAMMode(mSLAMMode);
            
            int errInitAlgorithm;
            // Picks the frame size: 2002 passes the SLAM width and height, 101 passes zero for
            // width, height and FOV, and every other mode passes the RGB width and height; all but
            // 101 pass the horizontal FOV.
            if (mAlgorithmMode == 2002) {
                errInitAlgorithm = mSLAM.initSLAM(mServerAsset, mSDKContext.getFilesDir().getAbsolutePath(), mSDKContext.getPackageName(),
                        cameraMetaDataProxy.get(CameraMetaData.CAMERA_SLAM_WIDTH).intValue(),
                        cameraMetaDataProxy.get(CameraMetaData.CAMERA_SLAM_HEIGHT).intValue(),
                        cameraMetaDataProxy.get(CameraMetaData.CAMERA_FOVH).floatValue(), true, mAlgorithmMode, mCloudMode);
            } 
            else if (mAlgorithmMode == 101) {
                errInitAlgorithm = mSLAM.initSLAM(mServerAsset, mSDKContext.getFilesDir().getAbsolutePath(), mSDKContext.getPackageName(),
                        0, 0, 0,true, mAlgorithmMode, mCloudMode);
            } else {
                errInitAlgorithm = mSLAM.initSLAM(mServerAsset, mSDKContext.getFilesDir().getAbsolutePath(), mSDKContext.getPackageName(),
                        cameraMetaDataProxy.get(CameraMetaData.CAMERA_RGB_WIDTH).intValue(),
                        cameraMetaDataProxy.get(CameraMetaData.CAMERA_RGB_HEIGHT).intValue(),
                        cameraMetaDataProxy.get(CameraMetaData.CAMERA_FOVH).floatValue(), true, mAlgorithmMode, mCloudMode);
            }
            // Applied before the error check, so the light estimation mode reaches the engine even
            // when initSLAM failed.
            mSLAM.changeLightEstimationMode(mSLAMLightEstimateMode);
            // Any nonzero code returns with mSLAMInit false and no cloud thread; the engine object
            // remains, so another command 7 can retry.
            if (errInitAlgorithm != 0) {
                LogUtils.LOGE("INIT SLAM ALGORITHM FAILED:"+errInitAlgorithm);
                return;
            }
            // Example: 2100 selects RGBD_DENSE_MESH_RECON (8), and 2000 or 2200 select
            // RGB_DENSE_MESH_RECON (4). Any other nonzero mode skips initDenseRecon, leaves
            // errInitAlgorithm at initSLAM's 0 and still registers the map callback.
            if(mDenseReconMode!=0) {
                if (mDenseReconMode == 2100) {
                    errInitAlgorithm = mSLAM.initDenseRecon(RGBD_DENSE_MESH_RECON);
                }
                else if (mDenseReconMode == 2000) {
                    errInitAlgorithm = mSLAM.initDenseRecon(RGB_DENSE_MESH_RECON);
                }
                else if (mDenseReconMode == 2200) {
                    errInitAlgorithm = mSLAM.initDenseRecon(RGB_DENSE_MESH_RECON);
                }
                // A dense recon failure also returns before mSLAMInit is set, though initSLAM has
                // already succeeded.
                if (errInitAlgorithm != 0) {
                    LogUtils.LOGE("init denserecon failed errno:"+errInitAlgorithm);
                    return;
                }
                mSLAM.setMapCallback();
                
            }
            // Only mode 1 enables object tracking; stopAlgorithm and destroyAlgorithm use the same
            // test to reset or destroy it.
            if(mObjecTrackingMode==1) {
                mSLAM.initObjectTracking(mServerAsset);
                mSLAM.setObjectTrackingMapCallback();
            }
            // Refills the shared intrinsics buffer that getCameraIntrinsics hands out.
            mSLAM.getImageIntrinsics(mIntrinsicsBuffer);
            mSLAM.setAxisUpMode(mAxisUpMode);
            // Set last, under the lock, so start, stop and destroy act only on an engine whose
            // every init step succeeded.
            mSLAMInit = true;
        }
        // Reached only on success, since each failure path has already returned; it runs outside
        // the lock.
        startCloudAnchorThread();
    }

    private void stopAlgorithm() {
        synchronized (mSLAMLock) {
            // Stop before any init, or after a failed init, does nothing; mSLAMStart is cleared
            // before the reset, so the getters return their defaults from then on.
            if(!mSLAMInit) return;
            mSLAMStart = false;
            mSLAM.resetSLAM();
            if (mDenseReconMode!=0) mSLAM.resetDenseRecon();
            if(mObjecTrackingMode==1) mSLAM.resetObjectTracking();
        }
    }

    private void startAlgorithm() {
        synchronized (mSLAMLock) {
            if (!mSLAMInit) return;
            mSLAMStart = true;
            // Start does not initialise again, so a stop followed by a start resumes on the engine
            // that resetSLAM left.
            mSLAM.startAlgorithm();
        }
    }

    private void destroyAlgorithm() {
        synchronized (mSLAMLock) {
          if (!mSLAMInit) return;
            // The cloud thread is joined before native teardown, so no host or resolve call
            // reaches the engine after destroySLAM; a request already running finishes first.
            stopCloudAnchorThread();
            mSLAM.destroySLAM();
            if (mDenseReconMode!=0) mSLAM.destroyDenseRecon();
            if(mObjecTrackingMode==1) mSLAM.destroyObjectTracking();
            mSLAMStart = false;
            mSLAMInit = false;
            // Only the dense recon mode returns to 0, so it must be set again through setValue
            // before the next init; the other modes keep their values.
            mDenseReconMode = 0;
        }
    }

    private void hostAnchor(ByteBuffer slamData) {
        // Host requests made while not initialised or not started are dropped, and mCloudState
        // keeps its previous value.
        if(!mSLAMInit||!mSLAMStart) {
            return;
        }
        mCloudState = 1;
        // Reply layout: a leading int that is skipped, a state int, and for state 2 two
        // length-prefixed UTF-8 strings, first the anchor id and then the map id. Any other state
        // only updates mCloudState, so the previous ids stay in place.
        ByteBuffer cloudData = mSLAM.hostAnchor(slamData);
        cloudData.rewind();
        cloudData.getInt();
        int state = cloudData.getInt();
        String anchorId;
        String mapId;
        if (state == 2) {
            anchorId = getStringFromByteBuffer(cloudData);
            mapId = getStringFromByteBuffer(cloudData);
            mAnchorId = anchorId; 
            mMapId = mapId;
            mCloudState = state;
        } else {
            mCloudState = state;
        }
    }

    private void resolveAnchor(ByteBuffer slamData) {
        if(!mSLAMInit||!mSLAMStart) {
            // Unlike hostAnchor, a resolve made while SLAM is not running reports -1 through
            // getCloudResult.
            mCloudState = -1;
            return;
        }
        mCloudState = 1;
        ByteBuffer cloudData = mSLAM.resolveAnchor(slamData);
        cloudData.rewind();
        cloudData.getInt();
        // For state 2 the reply goes on with seven floats, read into a local array first; a reply
        // that is too short throws before mCloudState or mCloudAnchorPose changes, so the state
        // stays 1.
        int state = cloudData.getInt();
        float[] pose = new float[7];
        if (state == 2) {
            for (int i=0; i<pose.length; i++) {
                pose[i] = cloudData.getFloat();
            }
            mCloudState = state;
            System.arraycopy(pose, 0, mCloudAnchorPose, 0, pose.length);
        } else {
            mCloudState = state;
        }
    }

    @Override
    public void processFrameDirectly(SImageV1 frame) {
        // Frames are dropped until start; this path does not take mSLAMLock.
        if(mSLAMStart) {
            mSLAM.processFrameDirectly(frame);
        }
    }

    @Override
    public void setValue(String key, Object value) {
        // Values must be boxed Integers, and unknown keys are ignored; everything stored here is
        // read later by initAlgorithm.
        switch (key) {
            case "dense_recon":
                mDenseReconMode = (int)value;
                break;
            case "plane_mode":
                mSLAMPlaneMode = (int)value;
                break;
            case "light_estimate":
                mSLAMLightEstimateMode = (int)value;
                break;
            case "world_align":
                mSLAMWorldAligmentMode = (int)value;
                break;
            case "object_tracking":
                // Tracking and scanning exclude each other, and the last call wins:
                // object_tracking 1 then object_scanning 2 leaves tracking 0 and scanning 2.
                mObjecTrackingMode = (int)value;
                mObjectScanningMode = 0;
                break;
            case "object_scanning":
                mObjectScanningMode = (int)value;
                mObjecTrackingMode = 0;
                break;
            case "cloudanchor_mode":
                int value1 = (int)value;
                // Only the value 1 changes mCloudMode; any other value leaves the earlier setting
                // in place.
                if (value1 == 1) {
                    mCloudMode = 0x10;
                }
                break;
            default: break;
        }
    }

    @Override
    public void pushSensorData(float[] values, int datatype, long timestamp){
        // Sensor samples are dropped until start.
        if(!mSLAMStart) return;
        mSLAM.pushSensorDirectly(values, datatype, timestamp);
    }

    public byte[] predictPose(long predictedHmdTimeNanos) {
        LogUtils.LOGI("predictPose final");
        // Returns null when SLAM is not started.
        if(mSLAMStart){
            return mSLAM.predictPose(predictedHmdTimeNanos);
        }
        LogUtils.LOGI("predictPose called in AlgorithmProxy.java, slam not started");
        return null;
    }

    public int pushKeyFrame(byte[] grayImage,
                              long timestamp,
                              int width,
                              int height,
                              double[] intrinsic,
                              double[] poseInfo) {
        LogUtils.LOGI("pushKeyFrame final");
        // Returns 0 after forwarding and -1 when not started; the 0 does not carry any result from
        // the engine.
        if(mSLAMStart){
            mSLAM.pushKeyFrame(grayImage, timestamp, width, height, intrinsic, poseInfo);
            return 0;
        }
        else{
            LogUtils.LOGI("pushKeyFrame called in AlgorithmProxy.java, slam not started");
            return -1;
        }
    }

    public int runDenseRecon() {
        LogUtils.LOGI("runDenseRecon final");
        if(mSLAMStart){
            return mSLAM.runDenseRecon();
        }
        LogUtils.LOGI("runDenseRecon called in AlgorithmProxy.java, slam not started");
        return -1;
    }

    public byte[] getDenseReconResult(){
        LogUtils.LOGI("getDenseReconResult final");
        if(mSLAMStart){
            return mSLAM.getDenseReconResult();
        }
        LogUtils.LOGI("getDenseReconResult called in AlgorithmProxy.java, slam not started");
        return null;
    }

    public float[] getPredictedViewMatrix(){
        // When not started, an empty array is returned rather than null, as in the other array
        // getters below.
        if(mSLAMStart){
            return mSLAM.getPredictedViewMatrix();
        }
        LogUtils.LOGI("getPredictedViewMatrix called in AlgorithmProxy.java, slam not started");
        float[] begin = {};
        return begin;
    }
    public float[] getProjectionMatrixSeeThrough(float nearZ, float farZ){
        if(mSLAMStart){
            return mSLAM.getProjectionMatrixSeeThrough(nearZ, farZ);
        }
        LogUtils.LOGI("getProjectionMatrix called in AlgorithmProxy.java, slam not started");
        float[] matrix = {};
        return matrix;
    }

    public void setWindow(long nativeWindow, long context, boolean isDirectMode){
        // Unlike the getters, the not-started check here only logs; the call goes ahead once an
        // engine exists.
        if(!mSLAMStart){
            LogUtils.LOGI("setWindow called in AlgorithmProxy.java, slam not started");
        }
        // Polls every 100 ms until initAlgorithm creates the engine; an interrupt is logged and
        // the loop goes on, so the caller stays blocked until then.
        while(mSLAM == null){
            LogUtils.LOGI("setWindow wait: slam instance not created");
            try{
                Thread.sleep(100);
            }catch (InterruptedException e){
                LogUtils.LOGE("setWindow wait: failed to wait");
            }
        }
        mSLAM.setWindow(nativeWindow, context, isDirectMode);
        return;
    }
    public void beginRenderEye(int eye){
        // The check only logs; the call is forwarded even when not started, as in endRenderEye and
        // submitFrame.
        if(!mSLAMStart){
            LogUtils.LOGI("beginRenderEye called in AlgorithmProxy.java, slam not started");
        }
        mSLAM.beginRenderEye(eye);
        return;
    }
    public void endRenderEye(int eye){
        if(!mSLAMStart){
            LogUtils.LOGI("endRenderEye called in AlgorithmProxy.java, slam not started");
        }
        mSLAM.endRenderEye(eye);
        return;
    }
    public void submitFrame(int tex0, int tex1){
        if(!mSLAMStart){
            LogUtils.LOGI("submitFrame called in AlgorithmProxy.java, slam not started");
        }
        mSLAM.submitFrame(tex0, tex1);
        return;
    }

    private String getStringFromByteBuffer(ByteBuffer data){
        // Reads a 4-byte length and then that many bytes; a length of 5 advances the position by
        // 9. A negative length throws NegativeArraySizeException, and a length above the remaining
        // bytes throws BufferUnderflowException.
        int length = data.getInt();
        byte[] bytes = new byte[length];
        data.get(bytes);
        String result = new String(bytes, Charset.forName("UTF-8"));
        return result;
    }

    public void setResumeFlag(){
        // The resume flag is forwarded only while started.
        if(!mSLAMStart) {
            return;
        }
        mSLAM.setResumeFlag();
        return;
    }

    public void setBoundingBox(long minPt, long maxPt) {
        if(!mSLAMStart) {
            return;
        }
        mSLAM.setBoundingBox(minPt, maxPt);
    }

    public void getScanningBoundingBoxPointCloud(long pointCloud, long pointNum) {
        if(!mSLAMStart) {
            return;
        }
        mSLAM.getScanningBoundingBoxPointCloud(pointCloud, pointNum);
    }

    public void getScanningResult(long modelData, long length) {
        if(!mSLAMStart) {
            return;
        }
        mSLAM.getScanningResult(modelData, length);
    }
    
    public ByteBuffer getCameraIntrinsics() {
        // Whether started or not, this hands out the same shared buffer, holding the intrinsics
        // from the most recent init that reached getImageIntrinsics.
        if (!mSLAMStart) {
            return mIntrinsicsBuffer;
        }
        if(!mSLAMInit) {
            return null;
        }
        return mIntrinsicsBuffer;
    }

    public int getTrackingState() {
        // Returns -1 both when not started and when no engine exists.
        if(!mSLAMStart) {
            return -1;
        }
        if(mSLAM!=null) {
            return mSLAM.getTrackingState();
        }
        return -1;
    }

    public String getSLAMInfo() {
        if(!mSLAMStart) {
            return "";
        }
        if(mSLAM!=null) {
            return mSLAM.getSLAMInfo();
        }
        return "";
    }

    public void getDenseMeshIndex(long index) {
        if(!mSLAMStart) {
            return;
        }
        if(mSLAM!=null) {
            mSLAM.getDenseMeshIndex(index);
        }
    }

    @Override
    public void updateAlgorithmResult() {
        // The unlocked check skips the lock when idle; mSLAMStart is checked again under the lock,
        // because stop or destroy on the command thread can clear it between the two reads.
        if(!mSLAMInit||!mSLAMStart) {
            return;
        }
        synchronized (mSLAMLock) {
            if (!mSLAMStart) return;
            if(mSLAM!=null) {
                mSLAM.updateAlgorithmResult(CameraSource.getInstance().getCurImageTimestamp());
            }
        }
    }

    public int getDenseMeshIndexCount() {
        // When not started, the count getters return 0 and the fill getters return without
        // writing, so a count used to size a buffer leads to no writes.
        if(!mSLAMStart) {
            return 0;
        }
        return mSLAM.getDenseMeshIndexCount();
    }

    public int getSLAMPlaneIndex(int index) {
        if(!mSLAMStart){
            return 0;
        }
        return mSLAM.getSLAMPlaneIndex(index);
    }

    public void getViewMatrix(long pvMatrix, int sessionIndex) {
        if(!mSLAMStart) {
            return;
        }
        mSLAM.getViewMatrix(pvMatrix, sessionIndex);
        return;
    }

    public float getSLAMLightIntensity() {
        if(!mSLAMStart){
            return 0.0f;
        }
        return mSLAM.getSLAMLightIntensity();
    }

    /**
     * Returns an empty array when not started, as do the other array-returning plane and mesh
     * getters below.
     */
    public float[] insectPlaneWithSlamResult(float[] pose, float[] position, int[] intPtrPlaneArray, float[] nativeBuffer) {
        if(!mSLAMStart) {
            float[] begin = {};
            return begin;
        }
        return mSLAM.insectPlaneWithSlamResult(pose, position, intPtrPlaneArray, nativeBuffer);
    }

    public float[] getPlaneCenter(int planeId) {
        if(!mSLAMStart) {
            float[] begin = {};
            return begin;
        }
        return mSLAM.getPlaneCenter(planeId);
    }

    public void getDenseMeshVertex(long mPtVertexArr) {
        if(!mSLAMStart) {
            return;
        }
        mSLAM.getDenseMeshVertex(mPtVertexArr);
    }

    public int getDenseMeshVertexCount() {
        if(!mSLAMStart) {
            return 0;
        }
        return mSLAM.getDenseMeshVertexCount();
    }

    public void getDenseMeshNormal(long mPtNormalArr) {
        if(!mSLAMStart) {
            return;
        }
        mSLAM.getDenseMeshNormal(mPtNormalArr);
    }

    /**
     * Returns -1 when not started, unlike the count getters, which return 0.
     */
    public int getDenseMeshFormat() {
        if(!mSLAMStart) {
            return -1;
        }
        return mSLAM.getDenseMeshFormat();
    }
    
    public float[] getCenterPose(int i) {
        if (!mSLAMStart) {
            float[] begin = {};
            return begin;
        }
        return mSLAM.getCenterPose(i);
    }

    public float[] insectSurfaceMesh(float x, float y, float[] transformMatrix, float distance, int layer) {
        if (!mSLAMStart) {
            float[] begin = {};
            return begin;
        }
        return mSLAM.insectSurfaceMesh(x, y, transformMatrix, distance, layer);
    }

    public int getNumberLandMarks() {
        if (!mSLAMStart) {
            return 0;
        }
        return mSLAM.getNumberLandMarks();
    }

    public long getLandMarks() {
        if (!mSLAMStart) {
            return 0;
        }
        return mSLAM.getLandMarks();
    }

    public float getDistanceFromCamera(float [] centerPt) {
        if (!mSLAMStart) {
            return 0.0f;
        }
        return mSLAM.getDistanceFromCamera(centerPt);
    }

    public int getPlaneVertexCount() {
        if(!mSLAMStart) {
            return 0;
        }
        return mSLAM.getPlaneVertexCount();
    }

    public void getPlaneVertexArray(long planeVertexArray) {
        if(!mSLAMStart) {
            return;
        }
        mSLAM.getPlaneVertexArray(planeVertexArray);
    }

    public int getPlaneIndexCount() {
        if(!mSLAMStart) {
            return 0;
        }
        return mSLAM.getPlaneIndexCount();
    }

    public void getPlaneIndexArray(long planeIndexArray) {
        if(!mSLAMStart) {
            return;
        }
        mSLAM.getPlaneIndexArray(planeIndexArray);
    }

    public int getPlaneType(int id) {
        if(!mSLAMStart) {
            return -1;
        }
        // Returns -1 when not started.
        return mSLAM.getPlaneType(id);
    }

    public void getPlaneNormal(long normal, int id) {
        if(!mSLAMStart) {
            return;
        }
        mSLAM.getPlaneNormal(normal, id);
    }

    public int getPolygonSize(int id) {
        if(!mSLAMStart) {
            return 0;
        }
        return mSLAM.getPolygonSize(id);
    }

    public void getPolygon(long polygon, int index) {
        if(!mSLAMStart) {
            return;
        }
        mSLAM.getPolygon(polygon, index);
    }

    public float getExtent(int id, int x) {
        if(!mSLAMStart) {
            return 0.0f;
        }
        return mSLAM.getExtent(id, x);
    }

    public int getPolygon3DSize(int id) {
        if(!mSLAMStart) {
            return 0;
        }
        return mSLAM.getPolygon3DSize(id);
    }

    public void getPolygon3D(long polygon3d, int index) {
        if(!mSLAMStart) {
            return;
        }
        mSLAM.getPolygon3D(polygon3d, index);
    }

    /**
     * isPoseInPolygon and isPoseInExtents both return 0 when not started.
     */
    public int isPoseInPolygon(float[] pose, int id) {
        if(!mSLAMStart) {
            return 0;
        }
        return mSLAM.isPoseInPolygon(pose, id);
    }

    public float[] getPlaneOriginPoint(int id) {
        if(!mSLAMStart) {
            float[] begin = {};
            return begin;
        }
        return mSLAM.getPlaneOriginPoint(id);
    }

    public int isPoseInExtents(float[] pose, int id) {
        if(!mSLAMStart) {
            return 0;
        }
        return mSLAM.isPoseInExtents(pose, id);
    }

    public int[] getAllPlaneId() {
        if(!mSLAMStart) {
            int[] begin = {};
            return begin;
        }
        return mSLAM.getAllPlaneId();
    }

    /**
     * Depth availability and getDepthImage both return false when not started.
     */
    public boolean isDepthImageAvaliable() {
        if(!mSLAMStart) {
            return false;
        }
        return mSLAM.isDepthImageAvaliable();
    }

    public boolean getDepthImage(long depth) {
        if(!mSLAMStart) {
            return false;
        }
        return mSLAM.getDepthImage(depth);
    }
    
    public int getDepthImageWidth() {
        if(!mSLAMStart) {
            return 0;
        }
        return mSLAM.getDepthImageWidth();
    }

    public int getDepthImageHeight() {
        if(!mSLAMStart) {
            return 0;
        }
        return mSLAM.getDepthImageHeight();
    }

    public int getCloudResult() {
        // Has no start check, so it can be read at any time and reports the latest host or resolve
        // outcome, including -1 from a rejected resolve.
        return mCloudState;
    }

    public String getMapId() {
        // mMapId starts null, so after start and before the first host with state 2 this returns
        // null, while getAnchorId returns an empty string.
        if (!mSLAMStart) {
            return "";
        }
        return mMapId;
    }

    public String getAnchorId() {
        if (!mSLAMStart) {
            return "";
        }
        return mAnchorId;
    }

    public float[] getCloudAnchorPose() {
        // Returns the stored array itself, which a later successful resolve overwrites in place
        // through System.arraycopy.
        if (!mSLAMStart) {
            float[] begin = {};
            return begin;
        }
        return mCloudAnchorPose; 
    }

    public int getLightEstimateState() {
        if (!mSLAMStart) {
            return 0;
        }
        return mSLAM.getLightEstimateState();
    }

    public int getLightEstimateMode() {
        if (!mSLAMStart) {
            return 0;
        }
        return mSLAM.getLightEstimateMode();
    }

    public float getPixelIntensity() {
        if (!mSLAMStart) {
            return 0.0f;
        }
        return mSLAM.getPixelIntensity();
    }

    public float[] getSphericalHarmonicLighting() {
        if (!mSLAMStart) {
            float[] begin = {};
            return begin;
        }
        float[] begin = {};
        return begin;
    }

    public int[] getEnvironmentTextureSize() {
        if (!mSLAMStart) {
            int[] size = {};
            return size;
        }
        int[] size = {};
        return size;
    }

    public float[] getColorCorrection() {
        if (!mSLAMStart) {
            return new float[0];
        }
        return new float[0];
    }

    public float[] getEnvironmentalHdrMainLightDirection() {
        if (!mSLAMStart) {
            return new float[0];
        }
        return new float[0];
    }

    public float[] getEnvironmentalHdrMainLightIntensity() {
        if (!mSLAMStart) {
            return new float[0];
        }
        return new float[0];
    }

    public float[] getEnvironmentalHdrCubemap() {
        if (!mSLAMStart) {
            return new float[0];
        }
        return new float[0];
    }

    public long getLightTimeStamp() {
        // Returns 0 when not started.
        if (!mSLAMStart) {
            return 0;
        }
        return mSLAM.getLightTimeStamp();
    }

    public void setReferenceObjectDatabase(ByteBuffer referenceObjectDatabase) {
        // The buffer is stored, and its order set to little-endian, only when the command thread
        // exists; otherwise nothing is stored or added. Setting the order changes the caller's own
        // buffer object.
        synchronized(mSLAMLock) {
            LogUtils.LOGI("add object");
            if (mCommandHandler != null) {
                mReferenceObjectBuffer = referenceObjectDatabase;
                mReferenceObjectBuffer.order(ByteOrder.LITTLE_ENDIAN);
                mCommandHandler.sendEmptyMessage(602);
            }
        }
    }

    public void getObjectCenterPose(int objectId, long pose) {
        // This and the object queries below forward without checking mSLAMStart.
        mSLAM.getObjectCenterPose(objectId, pose);
    }

    public void getBoundingBox(int objectId, long pointCloud) {
        mSLAM.getBoundingBox(objectId, pointCloud); 
    }

    public float getExtentX(int objectId) {
        return mSLAM.getExtentX(objectId);
    }

    public float getExtentY(int objectId) {
        return mSLAM.getExtentY(objectId);
    }

    public float getExtentZ(int objectId) {
        return mSLAM.getExtentZ(objectId);
    }

    public int[] getAllObjectId() {
        return mSLAM.getAllObjectId();
    }
    public String getObjectTrackingInfo(){
        // Returns an empty string only when no engine exists; it has no start check.
        if(mSLAM!=null) {
            return mSLAM.getObjectTrackingInfo();
        }
        return "";
    }

    public String getRegionInfo() {
        // Returns the static NetworkUtils.resultJson, shared by every proxy instance, with no
        // start check.
        return NetworkUtils.resultJson;
    }
}
