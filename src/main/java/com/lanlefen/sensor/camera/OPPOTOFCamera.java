/*
 * Drives a camera2 time-of-flight camera whose single DEPTH16 stream carries both a color image
 * and a depth map, and splits each frame into a three-slot ring of SImageV1 buffers for a separate
 * processing thread. openCamera starts the worker threads, reads the depth size from a vendor
 * calibration characteristic, then opens the device. startPreview then builds the reader and a
 * SurfaceTexture output and opens a vendor session through reflection. mCameraOpenCloseLock guards
 * mState (0 running, 1 closed), mCameraDevice and mCaptureSession across the caller and the
 * background callback threads. closeCamera marks the state closed, so later frame callbacks are
 * dropped, before it tears down surfaces and threads.
 */
package com.lanlefen.sensor.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.OutputConfiguration;
import android.media.Image;
import android.media.ImageReader;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;

import com.lanlefen.service.common.util.LogUtils;
import com.lanlefen.service.common.util.PriorityUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class OPPOTOFCamera extends CameraFoundation {
  /**
   * Inclusive byte ranges in the calibration blob, four bytes each, read by parseDataByteToInt;
   * the height range comes before the width range in the blob.
   */
  private static final int TOF_WIDTH_START_INDEX = 6328;
  private static final int TOF_WIDTH_END_INDEX = 6331;
  private static final int TOF_HEIGHT_START_INDEX = 6324;
  private static final int TOF_HEIGHT_END_INDEX = 6327;
  private static final int BIT_NUMBER_OF_BYTE = 8;
  public static SurfaceTexture sSurfaceTexture;
  private boolean mEnableTof = true;
  /**
   * Camera id used both for opening the device and, as a string, for reading its characteristics.
   */
  private int mCameraId = 5;
  /**
   * Built reflectively in loadTofCalibration on every load and shared by all instances.
   */
  private static CameraCharacteristics.Key<byte[]> KEY_TOF_CALIBRATION_DATA;
  private boolean mAutofocusMode = false;
  /**
   * Source stride and scanline handed to the copy helper in extract; they are separate from
   * mRGBStride, which extract resets to the width.
   */
  private int mOPPORGBStride = 1472;
  private int mOPPORGBScanline = 1088;
  /**
   * Texture name stored by command 4 and pushed by command 3 in doCommand; it stays 0 until
   * command 4 arrives.
   */
  private int mOESTextureId = 0;
  private Surface mPreviewSurface;

  public OPPOTOFCamera(Context context) {
    super(context);
    int i;
    // Three slots form the ring that the image listener fills modulo 3; in each slot, data entry 0
    // is color and entry 1 is depth, the order extract relies on.
    for (i = 0; i < 3; i++) {
      SImageV1 image = new SImageV1();
      SImageDataV1 rgb = new SImageDataV1();
      SImageDataV1 depth = new SImageDataV1();
      SImageDataV2 infoData = new SImageDataV2();
      image.mCameraStreamType = 2100;
      image.mImageDataList.add(rgb);
      image.mImageDataList.add(depth);
      image.mImageData2List.add(infoData);
      mSImageList.add(image);
    }
  }

  @Override
  public void openCamera() {
    // Threads start first because the open and session callbacks post to mBackgroundHandler.
    startImageProcessThread();
    startCameraBackgroundThread();
    // Calibration is loaded inside this call, so mDepthWidth and mDepthHeight are updated before
    // any frame arrives.
    openOppoCamera(mContext, mCameraId, mRGBWidth, mRGBHeight, mEnableTof, mDepthWidth, mDepthHeight);
    setSupportSizeStr();
  }

  @Override
  public void closeCamera() {

    try {
      // Setting mState to 1 under the lock makes the listener's check see the closed state, so no
      // frame is extracted after this; a second close finds state 1 and returns.
      mCameraOpenCloseLock.acquire();
      // state 1: closed
      if (mState == 1) {
        mCameraOpenCloseLock.release();
        return;
      }
      mState = 1;
      stopCamera();
      mCameraOpenCloseLock.release();
      // The lock is released before the reader and threads are torn down, since the device and
      // session onClosed callbacks acquire the same lock.
      closeSurface();
      stopCameraBackgroundThread();
      stopImageProcessThread();
      mContext = null;
      CameraUtils.releaseImageBuffer();
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void doCommand(int command, ByteBuffer msgBuffer) {
    switch (command) {
      // Commands 1 and 2 clear and set mImageReaderActive; 3 pushes the stored texture name; 4
      // stores a new one.
      case 1:
        mImageReaderActive.set(false);
        break;
      case 2:
        mImageReaderActive.set(true);
        break;
      case 3:
        CameraUtils.updateOESTexture(mOESTextureId);
        break;
      case 4:
        if (msgBuffer == null) {
          LogUtils.LOGE("oes texid msg buffer is null");
          return;
        }
        // Reads four bytes at the buffer's current position and advances it, so the caller must
        // position the buffer at the id.
        mOESTextureId = msgBuffer.getInt();
        break;
    }
  }

  @Override
  public void startPreview() {
    // DEPTH16 reader at 1800x1080 holding at most 5 images; each frame goes to
    // mYUVDepthIamgeReaderLis on the background handler.
    mImageReader = CameraHelpler.createImageReader(
        1800, 1080, ImageFormat.DEPTH16, 5, mYUVDepthIamgeReaderLis, mBackgroundHandler);
    List<Surface> surfaces = new ArrayList<>();
    surfaces.add(mImageReader.getSurface());
    // Static SurfaceTexture bound to texture name 0 with a 1440x1080 buffer, used as the second
    // session output.
    sSurfaceTexture = new SurfaceTexture(0);
    sSurfaceTexture.setDefaultBufferSize(1440, 1080);
    mPreviewSurface = new Surface(sSurfaceTexture);
    surfaces.add(mPreviewSurface);
    createCustomSession(surfaces, mAutofocusMode);
  }

  private void closeSurface() {
    CameraHelpler.releaseImageReader(mImageReader);
    mImageReader = null;
    if (mPreviewSurface != null) {
      mPreviewSurface.release();
      mPreviewSurface = null;
    }
    if (sSurfaceTexture != null) {
      sSurfaceTexture.release();
    }
  }

  /**
   * Assembles bytes startIndex..endIndex inclusive as a little-endian unsigned number: each byte
   * becomes an 8-digit binary string and is prepended, so later bytes are more significant.
   * Example: bytes 0x40, 0x01 give 00000001 01000000, which is 320. Returns 0 for a null array, a
   * negative start or an end index past the array.
   */
  private static int parseDataByteToInt(byte[] byteData, int startIndex, int endIndex) {
    if ((startIndex < 0) || (null == byteData) || (byteData.length <= endIndex)) {
      return 0;
    }
    StringBuffer sbBinaryString = new StringBuffer("");

    for (int i = startIndex; i <= endIndex; i++) {
      // A negative byte's binary string has 32 digits from sign extension; keeping the last 8
      // gives its unsigned value, so -1 becomes 11111111 (255). Shorter strings are left-padded
      // with zeros.
      StringBuffer sbBit = new StringBuffer(Integer.toBinaryString(byteData[i]));

      if (sbBit.length() > BIT_NUMBER_OF_BYTE) {
        StringBuffer sbPast = new StringBuffer(
            sbBit.substring(sbBit.length() - BIT_NUMBER_OF_BYTE));
        sbBit.delete(0, sbBit.length()).append(sbPast);
      } else if (sbBit.length() < BIT_NUMBER_OF_BYTE) {
        while (sbBit.length() < BIT_NUMBER_OF_BYTE) {
          StringBuffer sbTemp = new StringBuffer("0").append(sbBit);
          sbBit.delete(0, sbBit.length()).append(sbTemp);
        }
      }
      sbBinaryString = sbBit.append(sbBinaryString);
    }
    // intValue keeps the low 32 bits, so four bytes with the top bit set come back negative.
    BigInteger bi = new BigInteger(sbBinaryString.toString(), 2);
    return bi.intValue();
  }

  /**
   * Instantiates the named class through its declared (String, Class) constructor, made
   * accessible, passing a fixed key name and byte[].class; any reflective failure is printed and
   * yields null.
   */
  public static Object getObjectFromInnerClass(String DeclaredClass) {
    try {
      Class<?> DeclaredClazz = Class.forName(DeclaredClass);
      if (DeclaredClazz != null) {
        Constructor constructor = DeclaredClazz.getDeclaredConstructor(String.class, Class.class);
        constructor.setAccessible(true);
        if (constructor != null) {
          return constructor.newInstance("oppo.tof.dual.calibration",
                                         byte[].class);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  private void loadTofCalibration(Context context) {
    KEY_TOF_CALIBRATION_DATA = (CameraCharacteristics.Key) getObjectFromInnerClass(
        "android.hardware.camera2.CameraCharacteristics$Key");
    try {
      CameraManager manager = (CameraManager) context.getSystemService(
          Context.CAMERA_SERVICE);
      if (manager != null) {
        CameraCharacteristics characteristics = manager.getCameraCharacteristics(mCameraId + "");
        mCalibrationBuffer = characteristics.get(KEY_TOF_CALIBRATION_DATA);
      }
      LogUtils.LOGI("loadTofCalibration: " + (mCalibrationBuffer == null ? 0 : mCalibrationBuffer.length));

      // When the characteristic is absent, mDepthWidth and mDepthHeight keep their earlier values,
      // and extract sizes depth buffers from them.
      if (mCalibrationBuffer == null) {
        LogUtils.LOGI(" Calibration buffer is null !!!");
      } else {
        mDepthWidth = parseDataByteToInt(mCalibrationBuffer, TOF_WIDTH_START_INDEX, TOF_WIDTH_END_INDEX);
        mDepthHeight = parseDataByteToInt(mCalibrationBuffer, TOF_HEIGHT_START_INDEX, TOF_HEIGHT_END_INDEX);
      }
      LogUtils.LOGI("loadTofCalibration tof width  " + mDepthWidth + " tof height " + mDepthHeight);

    } catch (Exception e) {
      // Any failure, including a camera access error, is only logged, and opening still continues.
      LogUtils.LOGI("loadTofCalibration: " + e);
    }
  }


  protected void openOppoCamera(Context context, int cameraId, int rgbWidth, int rgbHeight, boolean useTof, int depthWidth, int depthHeight) {
    mEnableTof = useTof;
    // Runs before the open so that the depth size comes from the camera characteristics rather
    // than from the open device.
    loadTofCalibration(context);
    openCamera(context, cameraId);
  }

  public void openCamera(final Context context, int cameraId) {
    mCameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    if (mCameraManager == null) {
      LogUtils.LOGE("can not get camera service");
      return;
    }
    try {
      // The lock taken here is released by whichever state callback fires first, so
      // createCustomSession, which acquires it, waits until the device has opened or failed; if
      // the lock stays busy for 2500 ms a RuntimeException is thrown.
      if (!mCameraOpenCloseLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
        throw new RuntimeException("Time out waiting to lock camera opening.");
      }
      mCameraManager.openCamera("" + cameraId, new CameraDevice.StateCallback() {
        private boolean mOpenLockReleased = false;

        private void releaseOpenLock() {
          if (!mOpenLockReleased) {
            mOpenLockReleased = true;
            mCameraOpenCloseLock.release();
          }
        }

        @Override
        public void onOpened(CameraDevice cameraDevice) {
          LogUtils.LOGI("openCamera, onOpened, cameraDevice: " + cameraDevice);
          mCameraDevice = cameraDevice;
          releaseOpenLock();
        }

        @Override
        public void onDisconnected(CameraDevice cameraDevice) {
          LogUtils.LOGI("openCamera, onDisconnected, cameraDevice: " + cameraDevice);
          // The open lock is released if still held, and the lock is then taken again so that
          // mState and mCaptureSession change under the same guard used by the frame listener and
          // closeCamera.
          cameraDevice.close();
          mCameraDevice = null;
          releaseOpenLock();

          try {
            mCameraOpenCloseLock.acquire();
            mState = 1;
            mCaptureSession = null;
          } catch (InterruptedException e) {
            e.printStackTrace();
          } finally {
            mCameraOpenCloseLock.release();
          }
        }

        @Override
        public void onError(CameraDevice cameraDevice, int error) {
          cameraDevice.close();
          mCameraDevice = null;
          LogUtils.LOGI("openCamera, onError, cameraDevice: " + cameraDevice);
          releaseOpenLock();
        }

        @Override
        public void onClosed(CameraDevice camera) {
          LogUtils.LOGI("camera closed:" + camera);
          mCameraDevice = null;
          releaseOpenLock();

          try {
            mCameraOpenCloseLock.acquire();
            mState = 1;
            mCaptureSession = null;
          } catch (InterruptedException e) {
            e.printStackTrace();
          } finally {
            mCameraOpenCloseLock.release();
          }
        }
      }, mBackgroundHandler);
    } catch (CameraAccessException e) {
      mCameraOpenCloseLock.release();
      e.printStackTrace();
    } catch (InterruptedException e) {
      throw new RuntimeException("Interrupted while trying to lock camera opening.", e);
    }
  }

  /**
   * Blocks on the lock until the open callback releases it, and returns after a log if no device
   * exists; the session callback, not this method, starts the repeating request.
   */
  public void createCustomSession(final List<Surface> surfaces, final boolean nearFocus) {
    try {
      mCameraOpenCloseLock.acquire();
      if (null == mCameraDevice) {
        LogUtils.LOGE("mCameraDevice == null");
        return;
      }
      CameraCaptureSession.StateCallback sessionListener =
          new CameraCaptureSession.StateCallback() {

            @Override
            public void onConfigured(CameraCaptureSession session) {
              LogUtils.LOGI("Camera onConfigured");
              mCaptureSession = session;
              try {
                CaptureRequest.Builder captureRequest =
                    mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
                // Every output becomes a target, so both the reader and the SurfaceTexture receive
                // each frame.
                for (Surface surface : surfaces) {
                  captureRequest.addTarget(surface);
                }
                // nearFocus selects continuous-picture autofocus; otherwise AF mode AUTO is used
                // with a fixed lens focus distance of 0.3.
                if (nearFocus) {
                  captureRequest.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
                  captureRequest.set(CaptureRequest.CONTROL_AF_MODE,
                                     CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                } else {
                  captureRequest.set(CaptureRequest.CONTROL_AF_MODE,
                                     CaptureRequest.CONTROL_AF_MODE_AUTO);
                  captureRequest.set(CaptureRequest.LENS_FOCUS_DISTANCE, 0.3f);
                }

                captureRequest.set(CaptureRequest.CONTROL_AE_MODE,
                                   CaptureRequest.CONTROL_AE_MODE_ON);
                captureRequest.set(CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE,
                                   CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE_OFF);
                captureRequest.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE,
                                   CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE_OFF);
                captureRequest.set(CaptureRequest.STATISTICS_FACE_DETECT_MODE,
                                   CaptureRequest.STATISTICS_FACE_DETECT_MODE_OFF);
                // After the repeating request is submitted, mState becomes 0, which lets the image
                // listener start extracting frames.
                mCaptureSession.setRepeatingRequest(captureRequest.build(), mCaptureCallback,
                                                    mBackgroundHandler);
                // state 0: running
                mState = 0;
              } catch (CameraAccessException e) {
                e.printStackTrace();
              }
            }

            @Override
            public void onConfigureFailed(CameraCaptureSession session) {
              LogUtils.LOGE("Camera configure failed");
            }

            @Override
            public void onClosed(CameraCaptureSession session) {
              try {
                mCameraOpenCloseLock.acquire();
                mState = 1;
                mCaptureSession = null;
              } catch (InterruptedException e) {
                e.printStackTrace();
              } finally {
                mCameraOpenCloseLock.release();
              }
            }
          };
      // Vendor-specific session API, only reachable through reflection
      Method customSessionMedhod = null;
      // getMethods lists the public methods of the device's runtime class, inherited ones
      // included; the first with a matching name is used whatever its parameters.
      Method[] methods = mCameraDevice.getClass().getMethods();
      for (Method method : methods) {
        if (TextUtils.equals(method.getName(), "createCustomCaptureSession")) {
          customSessionMedhod = method;
          break;
        }
      }
      // Without the method no session is created and nothing is logged; the finally block still
      // releases the lock.
      if (null == customSessionMedhod) {
        return;
      }
      List<OutputConfiguration> outputConfigurations = new ArrayList<>();
      for (Surface surface : surfaces) {
        outputConfigurations.add(new OutputConfiguration(surface));
      }
      // Arguments follow the matched method's signature: a null first argument, the output
      // configurations, a mode value of 32799, the listener and the handler.
      customSessionMedhod.invoke(mCameraDevice, null,
                                 outputConfigurations, 32799,
                                 sessionListener, mBackgroundHandler);
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      mCameraOpenCloseLock.release();
    }
  }

  /**
   * Sizes and fills one ring slot from a frame: NV21 color takes width*height*3/2 bytes and depth
   * takes 2 bytes per pixel. For example, 1440x1080 color needs 2,332,800 bytes and 240x180 depth
   * needs 86,400, making mImageBufferSize 2,419,200.
   */
  protected void extract(Image image, SImageV1 frame) {
    mRGBStride = mRGBWidth;
    mImageBufferSize = mRGBStride * mRGBHeight * 3 / 2 +
                       mDepthWidth * mDepthHeight * 2;

    SImageDataV1 rgbData = frame.mImageDataList.get(0);
    // A slot's buffer is reallocated only when it is too small, so buffers grow to the largest
    // size seen and are reused afterwards.
    if (rgbData.mDataSize < mRGBStride * mRGBHeight * 3 / 2) {
      rgbData.allocateDirect(mRGBStride * mRGBHeight * 3 / 2);
    }
    rgbData.mWidth = mRGBWidth;
    rgbData.mHeight = mRGBHeight;
    rgbData.mImageFormat = SImageFormat.SIMAGE_FORMAT_YUV_NV21;
    rgbData.mStride = mRGBStride;
    rgbData.mTimeStamp = image.getTimestamp();
    // Missing exposure, aperture or sensitivity values are recorded as zero.
    rgbData.mExposureTime = mCurExposureTime == null ? 0 : mCurExposureTime;
    SImageDataV1 tofData = frame.mImageDataList.get(1);
    if (tofData.mDataSize < mDepthWidth * mDepthHeight * 2) {
      tofData.allocateDirect(mDepthWidth * mDepthHeight * 2);
    }
    tofData.mWidth = mDepthWidth;
    tofData.mHeight = mDepthHeight;
    tofData.mImageFormat = SImageFormat.SIMAGE_FORMAT_TOF_SHORT;
    tofData.mStride = mDepthStride;
    tofData.mTimeStamp = image.getTimestamp();
    tofData.mExposureTime = mCurExposureTime != null ? mCurExposureTime : 0;
    // Color and depth are both copied from the same image, with the source stride and scanline
    // fields describing its layout.
    CameraUtils.getYUVDepthDataOPPO(image, rgbData.mImageData, tofData.mImageData,
 mRGBWidth, mRGBHeight, mDepthWidth, mDepthHeight,
                               mOPPORGBStride, mOPPORGBScanline);
    SImageDataV2 info = frame.mImageData2List.get(0);
    info.copy(mLensAperture == null ? 0.0f : mLensAperture,
              mSensitivity == null ? 0 : mSensitivity);

  }

  private ImageReader.OnImageAvailableListener mYUVDepthIamgeReaderLis = new ImageReader.OnImageAvailableListener() {
    @Override
    public void onImageAvailable(ImageReader reader) {
      PriorityUtil.bindCore();
      try {
        mCameraOpenCloseLock.acquire();
        // Frames that arrive while closed are never acquired, and the lock keeps this check
        // consistent with closeCamera.
        if (mState == 1) {
          mCameraOpenCloseLock.release();
          return;
        }
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
      mCameraOpenCloseLock.release();
      // acquireLatestImage drops any older queued images and returns the newest one, or null if
      // there is none.
      Image image = reader.acquireLatestImage();
      if (image == null) {
        return;
      }

      // fillIndex equal to processIndex means the processing thread still owns that slot, so the
      // frame is dropped rather than written over it. The message carries the filled slot in arg1
      // before fillIndex advances, for example from 2 back to 0.
      if (fillIndex != processIndex) {
        extract(image, mSImageList.get(fillIndex));
        Message msg = Message.obtain();
        msg.arg1 = fillIndex;
        fillIndex = (fillIndex + 1) % 3;
        if (mImageProcessHandler != null) {
          mImageProcessHandler.sendMessage(msg);
        }
      }

      // The image is closed on every path after it is acquired, which keeps the reader below its
      // limit of 5 images.
      image.close();
    }

    private void consumeImage(ImageReader reader) {
      Image image = reader.acquireLatestImage();
      if (image == null) {
        return;
      }
      image.close();
    }
  };
}
