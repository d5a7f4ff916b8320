/*
 * Base of the camera2 cameras. It holds the stream sizes, the three-slot SImageV1 ring that the
 * ImageReader callback fills (fillIndex) while the image process thread hands frames on
 * (processIndex), the latest capture metadata recorded by mCaptureCallback, and the device and
 * session guarded by mCameraOpenCloseLock (mState: 0 running, 1 closed). Subclasses open the
 * device, build the session outputs, answer doCommand and extract each image into a slot. The
 * image process thread publishes each handed-on frame's timestamp to CameraSource, and
 * setSupportSizeStr publishes the stream sizes, field of view and calibration there once the
 * device is open.
 */
package com.lanlefen.sensor.camera;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.SizeF;

import com.lanlefen.service.common.util.LogUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CameraFoundation {
    protected List<SImageV1> mSImageList = new ArrayList<>();
    protected Context mContext;

    protected int mRGBWidth = 1440;
    protected int mRGBHeight = 1080;
    protected int mRGBStride = 1440;
    protected int mSLAMWidth = 640;
    protected int mSLAMHeight = 480;
    protected int mSLAMStride = 640;
    protected int mDepthWidth = 240;
    protected int mDepthHeight = 180;
    protected int mDepthStride = 240;
    protected byte[] mCalibrationBuffer;
    protected int mImageBufferSize;

    protected Semaphore mCameraOpenCloseLock = new Semaphore(1);
    protected int mState = 0;
    protected AtomicBoolean mImageReaderActive = new AtomicBoolean(false);
    protected CameraManager mCameraManager;
    protected CameraDevice mCameraDevice;
    protected CameraCaptureSession mCaptureSession;
    protected ImageReader mImageReader;

    protected volatile int fillIndex = 0;
    protected volatile int processIndex = -1;
    protected Handler mBackgroundHandler;
    private HandlerThread mBackgroundThread;
    protected Handler mImageProcessHandler;
    private HandlerThread mImageProcessThread;

    protected Long mCurExposureTime;
    protected Float mLensAperture;
    protected Integer mSensitivity;
    protected Long mRollingShutterSkew;

    /**
     * Keeps the capture metadata of the newest completed request; extract copies it into the
     * frame it fills.
     */
    protected CameraCaptureSession.CaptureCallback mCaptureCallback = new CameraCaptureSession.CaptureCallback() {
        @Override
        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
            mCurExposureTime = result.get(CaptureResult.SENSOR_EXPOSURE_TIME);
            mLensAperture = result.get(CaptureResult.LENS_APERTURE);
            mSensitivity = result.get(CaptureResult.SENSOR_SENSITIVITY);
            mRollingShutterSkew = result.get(CaptureResult.SENSOR_ROLLING_SHUTTER_SKEW);
        }
    };

    public CameraFoundation(Context context) {
        mContext = context;
    }

    public abstract void openCamera();

    public abstract void startPreview();

    public abstract void doCommand(int command, ByteBuffer buffer);

    protected abstract void extract(Image image, SImageV1 sImage);

    /**
     * Marks the camera closed under the lock, closes session and device, then stops both threads;
     * a second call finds state 1 and returns.
     */
    public void closeCamera() {
        try {
            mCameraOpenCloseLock.acquire();
            if (mState == 1) {
                mCameraOpenCloseLock.release();
                return;
            }
            mState = 1;
            stopCamera();
            mCameraOpenCloseLock.release();
            stopCameraBackgroundThread();
            stopImageProcessThread();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the capture session and the device; callers hold mCameraOpenCloseLock.
     */
    protected void stopCamera() {
        if (mCaptureSession != null) {
            mCaptureSession.close();
            mCaptureSession = null;
        }
        if (mCameraDevice != null) {
            mCameraDevice.close();
            mCameraDevice = null;
        }
    }

    protected void startCameraBackgroundThread() {
        if (mBackgroundThread != null) {
            return;
        }
        mBackgroundThread = new HandlerThread("camera background");
        mBackgroundThread.start();
        mBackgroundHandler = new Handler(mBackgroundThread.getLooper());
    }

    protected void stopCameraBackgroundThread() {
        if (mBackgroundThread == null) {
            return;
        }
        mBackgroundThread.quitSafely();
        try {
            mBackgroundThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        mBackgroundThread = null;
        mBackgroundHandler = null;
    }

    /**
     * Each message carries in arg1 the slot the ImageReader callback has just filled; while it is
     * handled, processIndex keeps the callback from refilling that slot.
     */
    protected void startImageProcessThread() {
        if (mImageProcessThread != null) {
            return;
        }
        mImageProcessThread = new HandlerThread("image process");
        mImageProcessThread.start();
        mImageProcessHandler = new Handler(mImageProcessThread.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                processIndex = message.arg1;
                SImageV1 image = mSImageList.get(processIndex);
                CameraSource.getInstance().setCurImageTimestamp(image.mImageDataList.get(0).mTimeStamp);
                processIndex = -1;
            }
        };
    }

    protected void stopImageProcessThread() {
        if (mImageProcessThread == null) {
            return;
        }
        mImageProcessThread.quitSafely();
        try {
            mImageProcessThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        mImageProcessThread = null;
        mImageProcessHandler = null;
    }

    /**
     * Waits for the open callback to release the lock, reads the horizontal field of view of the
     * opened device, and publishes this camera's sizes, field of view and calibration under its
     * stream type. Without an open device the field of view is 0.
     */
    protected void setSupportSizeStr() {
        if (mSImageList.isEmpty()) {
            return;
        }
        float fovh = 0;
        try {
            mCameraOpenCloseLock.acquire();
            try {
                if (mCameraDevice != null && mCameraManager != null) {
                    CameraCharacteristics characteristics = mCameraManager.getCameraCharacteristics(mCameraDevice.getId());
                    SizeF sensorSize = characteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE);
                    float[] focalLengths = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
                    if (sensorSize != null && focalLengths != null && focalLengths.length > 0) {
                        fovh = (float) Math.toDegrees(2 * Math.atan(sensorSize.getWidth() / (2 * focalLengths[0])));
                    }
                }
            } finally {
                mCameraOpenCloseLock.release();
            }
        } catch (InterruptedException | CameraAccessException e) {
            LogUtils.LOGE("read camera characteristics failed: " + e);
        }
        CameraMetaData metaData = new CameraMetaData();
        metaData.set(CameraMetaData.CAMERA_RGB_WIDTH, mRGBWidth);
        metaData.set(CameraMetaData.CAMERA_RGB_HEIGHT, mRGBHeight);
        metaData.set(CameraMetaData.CAMERA_SLAM_WIDTH, mSLAMWidth);
        metaData.set(CameraMetaData.CAMERA_SLAM_HEIGHT, mSLAMHeight);
        metaData.set(CameraMetaData.CAMERA_FOVH, fovh);
        metaData.set(CameraMetaData.CAMERA_CALIBRATION_BUFFER, mCalibrationBuffer);
        LogUtils.LOGI("camera " + mSImageList.get(0).mCameraStreamType + " rgb " + mRGBWidth + "x" + mRGBHeight
                + " slam " + mSLAMWidth + "x" + mSLAMHeight + " fovh " + fovh);
        CameraSource.getInstance().putCameraMetaData(mSImageList.get(0).mCameraStreamType, metaData);
    }
}
