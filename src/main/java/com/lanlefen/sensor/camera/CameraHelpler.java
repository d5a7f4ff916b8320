/*
 * Creates and releases the outputs a camera session writes to: an ImageReader whose callback runs
 * on the given handler, and a SurfaceTexture bound to an OES texture with the Surface over it.
 * The release methods accept null.
 */
package com.lanlefen.sensor.camera;

import android.graphics.SurfaceTexture;
import android.media.ImageReader;
import android.os.Handler;
import android.view.Surface;

public class CameraHelpler {
    public static ImageReader createImageReader(int width, int height, int format, int maxImages,
                                                ImageReader.OnImageAvailableListener listener, Handler handler) {
        ImageReader reader = ImageReader.newInstance(width, height, format, maxImages);
        reader.setOnImageAvailableListener(listener, handler);
        return reader;
    }

    public static SurfaceTexture createSurfaceTexture(int textureId, int width, int height,
                                                      SurfaceTexture.OnFrameAvailableListener listener) {
        SurfaceTexture surfaceTexture = new SurfaceTexture(textureId);
        surfaceTexture.setDefaultBufferSize(width, height);
        surfaceTexture.setOnFrameAvailableListener(listener);
        return surfaceTexture;
    }

    public static Surface createSurface(SurfaceTexture surfaceTexture) {
        return new Surface(surfaceTexture);
    }

    public static void releaseImageReader(ImageReader reader) {
        if (reader != null) {
            reader.close();
        }
    }

    public static void releaseSurfaceTexture(SurfaceTexture surfaceTexture) {
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
    }

    public static void releaseSurface(Surface surface) {
        if (surface != null) {
            surface.release();
        }
    }
}
