/*
 * Builds and fills a native reference image database for an ARWorld. Bitmaps are converted in Java
 * to one grayscale byte per pixel in a direct buffer. Patterns, configurations and serialized
 * databases are read whole from a stream into a direct buffer. Either kind of buffer is then
 * handed to native code along with the world and database handles. The public constructor creates
 * a new native database, the package constructor wraps an existing handle, and equality and
 * hashing follow that handle, which is released once on finalization.
 */
package com.lanlefen.api;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class ARReferenceImageDatabase {

    protected long mImageNodeMgrPtr;
    private final ARWorld mWorld;

    /**
     * Creates an empty reference image database in the AR world.
     */
    public ARReferenceImageDatabase(ARWorld world) {
        mWorld = world;
        mImageNodeMgrPtr = arCreateAugmentedImageDatabase(mWorld.mWorldPtr);
    }

    /**
     * Wraps a handle created elsewhere, yet this object still releases that handle on
     * finalization.
     */
    ARReferenceImageDatabase(long addr, ARWorld world) {
        mImageNodeMgrPtr = addr;
        mWorld = world;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Compares runtime classes first, then handles, so two wrappers around one native database
        // are equal.
        if (obj.getClass() != super.getClass()) {
            return false;
        }
        final ARReferenceImageDatabase other = (ARReferenceImageDatabase) obj;
        return mImageNodeMgrPtr == other.mImageNodeMgrPtr;
    }

    @Override
    public int hashCode() {
        return Long.valueOf(mImageNodeMgrPtr).hashCode();
    }

    @Override
    protected void finalize() throws Throwable {
        if (mImageNodeMgrPtr != 0) {
            arReleaseAugmentedImageDatabase(mImageNodeMgrPtr);
            mImageNodeMgrPtr = 0;
        }
        super.finalize();
    }

    /**
     * Adds an image to detect in the AR world with the specified name.
     * @param name The unique name for the image to track.
     * @param bmp The image in Bitmap format.
     * @return The index in the database where the image was added.
     */
    public int addImage(String name, Bitmap bmp) {
        ByteBuffer buffer = convertBitmapToGrayscaleDirectBuffer(bmp);
        // The stride equals the width because the converted buffer holds exactly one byte per
        // pixel with no row padding; a 640 by 480 bitmap gives a 307200-byte buffer with stride
        // 640.
        int stride = bmp.getWidth();
        int ret = arAddImage(mWorld.mWorldPtr, mImageNodeMgrPtr, name, buffer, bmp.getWidth(),
                bmp.getHeight(), stride);
        return ret;
    }

    /**
     * Adds an image with the specified physicalSize to detect in the AR world with the specified name.
     * @param name The unique name for the image to track.
     * @param bmp The image in Bitmap format.
     * @param physicalSize The real physical size.
     * @return The index in the database where the image was added.
     */
    public int addImage(String name, Bitmap bmp, float physicalSize) {
        ByteBuffer buffer = convertBitmapToGrayscaleDirectBuffer(bmp);
        // Uses the same conversion and stride as the two-argument form; physicalSize is passed
        // through unchanged.
        int stride = bmp.getWidth();
        int ret = arAddImageWithPhysicalSize(mWorld.mWorldPtr, mImageNodeMgrPtr, name, buffer,
                bmp.getWidth(), bmp.getHeight(), stride, physicalSize);
        return ret;
    }

    /**
     * Adds a pattern with the specified name.
     * @param name The name for the image to track.
     * @param inputStream The stream of the pattern data.
     */
    public void addPatt(String name, InputStream inputStream) throws IOException {
        // Reads the whole stream into memory before the native call; the stream is not closed
        // here, so the caller still owns it.
        ByteBuffer buffer = loadDirectByteBuffer(inputStream);
        arAddPatt(mWorld.mWorldPtr, mImageNodeMgrPtr, name, buffer);
    }

    /**
     * Loads a configuration into the database.
     * @param inputStream The stream of the configuration data.
     */
    public void loadConfigure(InputStream inputStream) throws IOException {
        ByteBuffer buffer = loadDirectByteBuffer(inputStream);
        arLoadConfigure(mWorld.mWorldPtr, mImageNodeMgrPtr, buffer);
    }

    /**
     * Get num of images in image database.
     */
    public int getNumImages() {
        return arGetNumImages(mWorld.mWorldPtr, mImageNodeMgrPtr);
    }

    /**
     * Fill the reference image database from a pre-existing serialized representation.
     * @param inputStream The stream of the serialized database.
     */
    public void deserialize(InputStream inputStream) throws IOException {
        // Uses the same whole-stream loading as addPatt and loadConfigure.
        ByteBuffer buffer = loadDirectByteBuffer(inputStream);
        arDeserialize(mWorld.mWorldPtr, mImageNodeMgrPtr, buffer);
    }

    /**
     * Draws the bitmap through a zero-saturation color filter into a new ARGB_8888 bitmap, which
     * makes red, green and blue equal. It then copies the red channel as the gray value of each
     * pixel.
     */
    private static ByteBuffer convertBitmapToGrayscaleDirectBuffer(Bitmap bitmap) {

        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);

        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
        Paint paint = new Paint();
        paint.setColorFilter(filter);

        Bitmap grayBitmap = Bitmap.createBitmap(
                bitmap.getWidth(),
                bitmap.getHeight(),
                Bitmap.Config.ARGB_8888
        );

        Canvas canvas = new Canvas(grayBitmap);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        // Holds one byte per pixel in row-major order; direct allocation gives native code a
        // buffer outside the Java heap.
        ByteBuffer buffer = ByteBuffer.allocateDirect(bitmap.getWidth() * bitmap.getHeight());

        for (int i = 0; i < bitmap.getHeight(); ++i) {
            for (int j = 0; j < bitmap.getWidth(); ++j) {
                // Each byte goes to the absolute index row times width plus column, so in a
                // 4-pixel-wide image the pixel at column 2, row 1 lands at index 6. Values 128 to
                // 255 become negative Java bytes but keep their bit pattern. Because the puts are
                // absolute, the buffer position stays at zero.
                buffer.put(i * bitmap.getWidth() + j, (byte) Color.red(grayBitmap.getPixel(j, i)));
            }
        }
        return buffer;
    }

    private static ByteBuffer loadDirectByteBuffer(InputStream inputStream) throws IOException {
        // available() only sizes the first allocation, with a floor of 32. The loop reads in 8 KB
        // chunks until read returns -1, so the whole stream is consumed whatever that estimate
        // was.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(
                Math.max(32, inputStream.available()));
        byte[] buf = new byte[8192];
        for (int num; (num = inputStream.read(buf)) != -1; ) {
            baos.write(buf, 0, num);
        }
        byte[] buffer = baos.toByteArray();
        // Copies the data into a direct buffer sized exactly to what was read; an empty stream
        // gives a zero-capacity buffer.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(buffer.length);
        byteBuffer.put(buffer);
        return byteBuffer;
    }

    private native long arCreateAugmentedImageDatabase(long worldPtr);
    private native int arAddImage(long worldPtr, long imageNodeMgrPtr, String name, ByteBuffer buffer, int width, int height, int stride);
    private native int arAddImageWithPhysicalSize(long worldPtr, long imageNodeMgrPtr, String name, ByteBuffer buffer, int width, int height, int stride, float physicalSize);
    private native void arAddPatt(long worldPtr, long imageNodeMgrPtr, String name, ByteBuffer buffer);
    private native void arLoadConfigure(long worldPtr, long imageNodeMgrPtr, ByteBuffer buffer);
    private native int arGetNumImages(long worldPtr, long imageNodeMgrPtr);
    private native void arReleaseAugmentedImageDatabase(long imageNodeMgrPtr);
    private native void arDeserialize(long worldPtr, long imageNodeMgrPtr, ByteBuffer buffer);
}
