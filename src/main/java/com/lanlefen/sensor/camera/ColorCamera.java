/*
 * A camera2 color camera opened by id from its type (0 is the first, usually back-facing,
 * camera). openCamera starts the threads, opens the device and publishes its metadata;
 * startPreview(surfaces) builds one capture session over the given outputs and repeats a preview
 * request whose results feed mCaptureCallback. Subclasses choose the outputs and extract frames.
 */
package com.lanlefen.sensor.camera;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import com.lanlefen.service.common.util.LogUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class ColorCamera extends CameraFoundation {
    protected int mCameraType;
    protected long mSurfaceTextureTimestamp;

    public ColorCamera(Context context, int type) {
        super(context);
        mCameraType = type;
    }

    /**
     * The lock taken here is released by whichever state callback fires first, so
     * setSupportSizeStr and startPreview wait until the device has opened or failed.
     */
    @Override
    public void openCamera() {
        startImageProcessThread();
        startCameraBackgroundThread();
        mCameraManager = (CameraManager) mContext.getSystemService(Context.CAMERA_SERVICE);
        if (mCameraManager == null) {
            LogUtils.LOGE("can not get camera service");
            return;
        }
        try {
            if (!mCameraOpenCloseLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
                throw new RuntimeException("Time out waiting to lock camera opening.");
            }
            mCameraManager.openCamera(String.valueOf(mCameraType), mStateCallback, mBackgroundHandler);
        } catch (CameraAccessException e) {
            LogUtils.LOGE("open camera " + mCameraType + " failed: " + e.getMessage());
            mCameraOpenCloseLock.release();
            return;
        } catch (InterruptedException e) {
            throw new RuntimeException("Interrupted while trying to lock camera opening.", e);
        }
        setSupportSizeStr();
    }

    private final CameraDevice.StateCallback mStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice cameraDevice) {
            LogUtils.LOGI("openCamera, onOpened, cameraDevice: " + cameraDevice);
            mCameraDevice = cameraDevice;
            mCameraOpenCloseLock.release();
        }

        @Override
        public void onDisconnected(CameraDevice cameraDevice) {
            LogUtils.LOGI("openCamera, onDisconnected, cameraDevice: " + cameraDevice);
            cameraDevice.close();
            mCameraDevice = null;
            mCameraOpenCloseLock.release();
        }

        @Override
        public void onError(CameraDevice cameraDevice, int error) {
            LogUtils.LOGE("openCamera, onError " + error + ", cameraDevice: " + cameraDevice);
            cameraDevice.close();
            mCameraDevice = null;
            mCameraOpenCloseLock.release();
        }
    };

    /**
     * Every surface is a target of the repeating request; the state turns to 0 (running) once it
     * is submitted.
     */
    protected void startPreview(final List<Surface> surfaces) {
        try {
            mCameraOpenCloseLock.acquire();
            if (mCameraDevice == null) {
                LogUtils.LOGE("mCameraDevice == null");
                return;
            }
            mCameraDevice.createCaptureSession(surfaces, new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    mCaptureSession = session;
                    try {
                        CaptureRequest.Builder builder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                        for (Surface surface : surfaces) {
                            builder.addTarget(surface);
                        }
                        builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO);
                        session.setRepeatingRequest(builder.build(), mCaptureCallback, mBackgroundHandler);
                        mState = 0;
                    } catch (CameraAccessException | IllegalStateException e) {
                        LogUtils.LOGE("start repeating request failed: " + e.getMessage());
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    LogUtils.LOGE("Camera configure failed");
                }
            }, mBackgroundHandler);
        } catch (CameraAccessException | InterruptedException e) {
            LogUtils.LOGE("create capture session failed: " + e.getMessage());
        } finally {
            mCameraOpenCloseLock.release();
        }
    }
}
