/*
 * Runs one camera session that feeds two outputs at once: a 640x480 YUV ImageReader, whose frames
 * are copied into a ring of three SImageV1 slots and posted to mImageProcessHandler, and a
 * SurfaceTexture that carries the RGB stream into an OES texture. doCommand drives the texture
 * side from outside. Command 4 must set the texture id before startPreview builds the
 * SurfaceTexture. Command 3 latches a frame, 5 reads its timestamp and 6 waits briefly.
 * closeCamera releases both outputs after the base camera closes.
 */
package com.lanlefen.sensor.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.media.Image;
import android.media.ImageReader;
import android.os.Message;
import android.os.SystemClock;
import android.view.Surface;

import com.lanlefen.service.common.util.LogUtils;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 双路相机类.
 */
public class DoubleStreamCamera extends ColorCamera {
    private int mOESTextureId;
    private SurfaceTexture mSurfaceTexture;
    private Surface mSurface;
    private ImageReader mImageReader;

    /**
     * Set only by a successful command 3 and cleared when updateTexImage throws; command 6 waits
     * only while it is true.
     */
    private boolean mIsSurfaceTextureUpdate;
    /**
     * Private lock and condition used only by command 6; nothing in this class signals the
     * condition, so each wait ends by its 33 ms timeout or by an interrupt.
     */
    private Lock mSurfaceTextureLock;
    private Condition mSurfaceTextureCondition;

    /**
     * Frame counter and timing used only by countFPS.
     */
    int mCount;
    long mStarttime;
    long mElapsetime;
    double mFPS;

    private static final long MAX_WAIT_TIME = 33 * 1000 * 1000;

    /**
     * ImageReader是否激活的标志位，由doCommand切换.
     */
    public AtomicBoolean mImageReaderActive = new AtomicBoolean(false);

    /**
     * The SLAM stream is fixed at 640x480, and its stride starts at 640 until extract reads the
     * real stride from each image.
     */
    public DoubleStreamCamera(Context context, int type) {
        super(context, type);
        mOESTextureId = 0;
        mIsSurfaceTextureUpdate = false;
        mSurfaceTextureLock = new ReentrantLock();
        mSurfaceTextureCondition = mSurfaceTextureLock.newCondition();
        mCount = 0;
        mStarttime = 0;
        mElapsetime = 0;
        mFPS = 0.0;
        mSLAMWidth = 640;
        mSLAMHeight = 480;
        mSLAMStride = 640;
        // Three slots match the modulo-3 fillIndex ring, and each slot holds exactly one V1 and
        // one V2 data entry for extract to fill.
        for (int i = 0; i < 3; i++) {
            SImageV1 sImage = new SImageV1();
            SImageDataV1 sImageData = new SImageDataV1();
            SImageDataV2 sImageData2 = new SImageDataV2();
            sImage.mCameraStreamType = 2002;
            sImage.mImageDataList.add(sImageData);
            sImage.mImageData2List.add(sImageData2);
            mSImageList.add(sImage);
        }
    }

    /**
     * The first call stores the start time, and the next 49 calls raise mCount to 50. The 51st
     * call measures 50 frame intervals and resets, so 50 frames in 1.667e9 ns logs 30 fps. The
     * following call opens a new window.
     */
    private void countFPS() {
        if (0 == mCount) {
            mStarttime = SystemClock.elapsedRealtimeNanos();
            ++mCount;
        } else if (50 == mCount) {
            mCount = 0;
            mElapsetime = SystemClock.elapsedRealtimeNanos() - mStarttime;
            mFPS = (50.0 / (mElapsetime / 1000000000.0));
            LogUtils.LOGI("surfacetexture fps:" + mFPS);
        } else {
            ++mCount;
        }
    }

    private SurfaceTexture.OnFrameAvailableListener mOnFrameListener = new SurfaceTexture.OnFrameAvailableListener() {
        @Override
        public void onFrameAvailable(SurfaceTexture surfaceTexture) {
            countFPS();
        }
    };

    @Override
    public void startPreview() {
        LogUtils.LOGI("start mul preview for remote service");

        // The reader holds up to 5 images, and its callback runs on mBackgroundHandler.
        mImageReader = CameraHelpler.createImageReader(mSLAMWidth, mSLAMHeight, ImageFormat.YUV_420_888,
                5, mOnImageAvailableListenerClient, mBackgroundHandler);

        // Reads mOESTextureId at this moment, so a later command 4 does not rebind this texture.
        mSurfaceTexture = CameraHelpler.createSurfaceTexture(mOESTextureId, mRGBWidth, mRGBHeight, mOnFrameListener);
        mSurface = CameraHelpler.createSurface(mSurfaceTexture);

        // Both surfaces go into one session, so every capture can feed the reader and the texture
        // together.
        List<Surface> surfaces = Arrays.asList(mImageReader.getSurface(), mSurface);

        startPreview(surfaces);
    }

    @Override
    public void doCommand(int command, ByteBuffer buffer) {
        switch (command) {
            case 1:
                mImageReaderActive.set(false);
                break;
            case 2:
                mImageReaderActive.set(true);
                break;
            // Latches the newest RGB frame into the OES texture. updateTexImage needs the GL
            // context that owns that texture to be current on the calling thread.
            case 3: {
                if (null != mSurfaceTexture) {
                    try {
                        mSurfaceTexture.updateTexImage();
                        mIsSurfaceTextureUpdate = true;
                    } catch (RuntimeException e) {
                        LogUtils.LOGW("updateTexImage failed " + e.getMessage());
                        mIsSurfaceTextureUpdate = false;
                    }
                }
            }
            break;
            case 4:
                if (buffer == null) {
                    LogUtils.LOGE("oes texid msg buffer is null");
                    break;
                }
                // Reads four bytes at the buffer's position and advances it.
                mOESTextureId = buffer.getInt();
                break;
            case 5:
                if (mSurfaceTexture == null) {
                    break;
                }
                // Gives the timestamp of the frame last latched by command 3, so call it after
                // that command.
                mSurfaceTextureTimestamp = mSurfaceTexture.getTimestamp();
                break;
            case 6: {
                if (mIsSurfaceTextureUpdate) {
                    mSurfaceTextureLock.lock();
                    try {
                        mSurfaceTextureCondition.await(33, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } finally {
                        mSurfaceTextureLock.unlock();
                    }
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void closeCamera() {
        // Nulling the fields afterwards turns commands 3 and 5 into no-ops.
        super.closeCamera();
        CameraHelpler.releaseImageReader(mImageReader);
        mImageReader = null;

        CameraHelpler.releaseSurfaceTexture(mSurfaceTexture);
        mSurfaceTexture = null;

        CameraHelpler.releaseSurface(mSurface);
        mSurface = null;

        mContext = null;
    }

    private ImageReader.OnImageAvailableListener mOnImageAvailableListenerClient = new ImageReader.OnImageAvailableListener() {
        @Override
        public void onImageAvailable(ImageReader reader) {
            Image image = reader.acquireLatestImage();
            if (image == null) {
                return;
            }
            // When fillIndex has caught up with processIndex, the frame is dropped rather than
            // overwriting a slot the processor may still be reading.
            if (fillIndex != processIndex) {
                SImageV1 sImage = mSImageList.get(fillIndex);
                extract(image, sImage);
                Message stop = Message.obtain();
                stop.arg1 = fillIndex;
                // Advances the ring, e.g. slot 2 wraps to 0; message arg1 carries the slot that
                // was just filled.
                fillIndex = (fillIndex + 1) % 3;
                if (null != mImageProcessHandler) {
                    mImageProcessHandler.sendMessage(stop);
                }
            }
            // Closing on every path frees the reader's five slots, while acquireLatestImage
            // discards any older queued images.
            image.close();
        }
    };

    @Override
    protected void extract(Image image, SImageV1 sImage) {
        // Size for three YUV420 planes, e.g. stride 640 gives 640*480*3/2 = 460800 bytes.
        mSLAMStride = CameraUtils.getYUV420Stride(image);
        mImageBufferSize = mSLAMStride * mSLAMHeight * 3 / 2;// YUV420
        SImageDataV1 sImageData = sImage.mImageDataList.get(0);
        // The buffer only grows, so a smaller stride reuses the existing allocation.
        if (sImageData.mDataSize < mImageBufferSize) {
            sImageData.allocateDirect(mImageBufferSize);
        }
        if (mCameraType == 0) {
            sImage.mCameraStreamType = 100;
        }
        sImageData.mWidth = mSLAMWidth;
        sImageData.mHeight = mSLAMHeight;
        sImageData.mImageFormat = CameraUtils.getYUV420Format(image);
        sImageData.mStride = mSLAMStride;
        sImageData.mTimeStamp = image.getTimestamp();
        // Capture metadata that is still null becomes 0, so the slot never holds stale values from
        // an earlier frame.
        sImageData.mExposureTime = (null == mCurExposureTime) ? 0 : mCurExposureTime;
        sImageData.mRollingShutterSkew = (null == mRollingShutterSkew) ? 0 : mRollingShutterSkew;
        CameraUtils.getYUV420Data(image, sImageData.mImageData);

        SImageDataV2 sImageData2 = sImage.mImageData2List.get(0);
        sImageData2.mLensAperture = (null == mLensAperture) ? 0.0f : mLensAperture;
        sImageData2.mSensitivity = (null == mSensitivity) ? 0 : mSensitivity;
    }

}
