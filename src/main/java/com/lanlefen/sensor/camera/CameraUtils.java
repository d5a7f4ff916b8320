/*
 * Copies camera2 images into the cameras' direct frame buffers. YUV_420_888 images are written as
 * the Y plane at the image's row stride followed by the chroma: interleaved V/U (NV21) when the
 * chroma planes have a pixel stride of 2, or the U plane then the V plane (I420) otherwise, which
 * getYUV420Format reports. The TOF camera's DEPTH16 image carries an NV21 color image (at a source
 * stride and scanline) followed by 16-bit depth, split by getYUVDepthDataOPPO into tight color and
 * depth buffers through a reusable row buffer that releaseImageBuffer drops. updateOESTexture
 * latches the TOF camera's SurfaceTexture into the given GL texture.
 */
package com.lanlefen.sensor.camera;

import android.graphics.SurfaceTexture;
import android.media.Image;

import com.lanlefen.service.common.util.LogUtils;

import java.nio.ByteBuffer;

public class CameraUtils {
    private static byte[] sRowBuffer;
    private static int sAttachedTextureId = -1;

    public static int getYUV420Stride(Image image) {
        return image.getPlanes()[0].getRowStride();
    }

    public static int getYUV420Format(Image image) {
        if (image.getPlanes()[1].getPixelStride() == 2) {
            return SImageFormat.SIMAGE_FORMAT_YUV_NV21;
        }
        return SImageFormat.SIAMGE_FORMAT_YUV_I420;
    }

    /**
     * Fills dst from index 0 and leaves it flipped to the bytes written. dst must hold
     * stride * height * 3 / 2 bytes.
     */
    public static void getYUV420Data(Image image, ByteBuffer dst) {
        Image.Plane[] planes = image.getPlanes();
        int ySize = planes[0].getRowStride() * image.getHeight();
        dst.clear();
        copyPlane(planes[0].getBuffer(), dst, 0, ySize);
        if (planes[1].getPixelStride() == 2) {
            // The V plane of a semi-planar image starts one byte before U and interleaves both.
            copyPlane(planes[2].getBuffer(), dst, ySize, ySize / 2);
        } else {
            copyPlane(planes[1].getBuffer(), dst, ySize, ySize / 4);
            copyPlane(planes[2].getBuffer(), dst, ySize + ySize / 4, ySize / 4);
        }
        dst.position(0);
        dst.limit(ySize * 3 / 2);
    }

    /**
     * Copies at most maxLength bytes of a plane into dst at offset, by absolute index.
     */
    private static void copyPlane(ByteBuffer plane, ByteBuffer dst, int offset, int maxLength) {
        ByteBuffer src = plane.duplicate();
        src.position(0);
        int length = Math.min(Math.min(src.remaining(), maxLength), dst.capacity() - offset);
        src.limit(length);
        ByteBuffer to = dst.duplicate();
        to.clear();
        to.position(offset);
        to.put(src);
    }

    /**
     * Color goes to rgbDst as tight NV21 (rgbWidth * rgbHeight * 3 / 2 bytes); depth, which
     * follows the color image at srcStride * srcScanline * 3 / 2, goes to depthDst as
     * depthWidth * depthHeight 16-bit values.
     */
    public static void getYUVDepthDataOPPO(Image image, ByteBuffer rgbDst, ByteBuffer depthDst,
                                           int rgbWidth, int rgbHeight, int depthWidth, int depthHeight,
                                           int srcStride, int srcScanline) {
        ByteBuffer src = image.getPlanes()[0].getBuffer().duplicate();
        if (sRowBuffer == null || sRowBuffer.length < rgbWidth) {
            sRowBuffer = new byte[rgbWidth];
        }
        rgbDst.clear();
        for (int row = 0; row < rgbHeight; row++) {
            src.position(row * srcStride);
            src.get(sRowBuffer, 0, rgbWidth);
            rgbDst.put(sRowBuffer, 0, rgbWidth);
        }
        int chromaStart = srcStride * srcScanline;
        for (int row = 0; row < rgbHeight / 2; row++) {
            src.position(chromaStart + row * srcStride);
            src.get(sRowBuffer, 0, rgbWidth);
            rgbDst.put(sRowBuffer, 0, rgbWidth);
        }
        rgbDst.flip();

        int depthSize = depthWidth * depthHeight * 2;
        src.position(chromaStart * 3 / 2);
        src.limit(chromaStart * 3 / 2 + depthSize);
        depthDst.clear();
        depthDst.put(src);
        depthDst.flip();
    }

    /**
     * Must run on the thread whose GL context owns textureId; a failure is logged and the frame
     * is skipped.
     */
    public static void updateOESTexture(int textureId) {
        SurfaceTexture surfaceTexture = OPPOTOFCamera.sSurfaceTexture;
        if (surfaceTexture == null) {
            return;
        }
        try {
            if (sAttachedTextureId != textureId) {
                surfaceTexture.detachFromGLContext();
                surfaceTexture.attachToGLContext(textureId);
                sAttachedTextureId = textureId;
            }
            surfaceTexture.updateTexImage();
        } catch (RuntimeException e) {
            LogUtils.LOGW("update oes texture failed " + e.getMessage());
        }
    }

    public static void releaseImageBuffer() {
        sRowBuffer = null;
        sAttachedTextureId = -1;
    }
}
