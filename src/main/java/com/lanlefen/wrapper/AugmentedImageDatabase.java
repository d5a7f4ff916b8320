/*
 * Wraps a native image database handle created against a session's native pointer, and loads
 * images, pattern data, configuration and serialized databases into it. Bitmaps are first
 * flattened to one grayscale byte per pixel in a direct buffer, with the stride equal to the
 * width. Streams are read to their end and copied into a direct buffer before the native call.
 * Every call passes both the session pointer and the database handle, so the Session must stay
 * usable for as long as the database is. The native database is released once, from finalize,
 * which then zeroes the handle.
 */
package com.lanlefen.wrapper;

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

@SuppressWarnings("unused")
public class AugmentedImageDatabase {
    /**
     * Native handle, which is zero after release; equals and hashCode depend only on this value.
     */
    protected long mAugmentedImageDatabasePtr;
    private final Session mSession;

    public AugmentedImageDatabase(Session session) {
        mSession = session;
        mAugmentedImageDatabasePtr =
                arCreateAugmentedImageDatabase(session.mSessionPtr);
    }

    /**
     * Adopts an existing native handle instead of creating one; finalize will still release it.
     */
    AugmentedImageDatabase(long nativeHandle, Session session) {
        mAugmentedImageDatabasePtr = nativeHandle;
        mSession = session;
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        } else if (object.getClass() != super.getClass()) {
            return false;
        } else {
            AugmentedImageDatabase other = (AugmentedImageDatabase) object;
            // Only the handles are compared, so two wrappers around the same handle are equal even
            // if their sessions differ.
            return this.mAugmentedImageDatabasePtr == other.mAugmentedImageDatabasePtr;
        }
    }

    @Override
    public int hashCode() {
        return Long.valueOf(mAugmentedImageDatabasePtr).hashCode();
    }

    @SuppressWarnings("FinalizeDeclaration")
    @Override
    protected void finalize() throws Throwable {
        // The zero check stops a second release and any release of a handle that was never set.
        if (mAugmentedImageDatabasePtr != 0) {
            arReleaseAugmentedImageDatabase(mAugmentedImageDatabasePtr);
            mAugmentedImageDatabasePtr = 0;
        }

        super.finalize();
    }

    public int addImage(String imageName, Bitmap image) {
        // The native result is returned unchanged; the stride equals the width because the
        // grayscale buffer has exactly one byte per pixel and no row padding, so a 640x480 bitmap
        // gives 307200 bytes.
        return arAddImage(
                mSession.mSessionPtr,
                mAugmentedImageDatabasePtr,
                imageName,
                convertBitmapToGrayscaleDirectBuffer(image),
                image.getWidth(),
                image.getHeight(),
                image.getWidth());
    }

    public int addImage(String imageName, Bitmap image, float widthInMeters) {
        // Same buffer layout as the other addImage, with the physical width in meters passed on to
        // native code.
        return arAddImageWithPhysicalSize(
                mSession.mSessionPtr,
                mAugmentedImageDatabasePtr,
                imageName,
                convertBitmapToGrayscaleDirectBuffer(image),
                image.getWidth(),
                image.getHeight(),
                image.getWidth(),
                widthInMeters);
    }

    public void addPatt(String imagePath, InputStream imageStream) throws IOException {
        // The whole stream is read before the native call, and this method does not close the
        // stream.
        ByteBuffer byteBuffer = loadDirectByteBuffer(imageStream);
        arAddPatt(
                mSession.mSessionPtr,
                mAugmentedImageDatabasePtr,
                imagePath,
                byteBuffer);

    }

    public void loadConfigure(InputStream configFileStream) throws IOException {
        ByteBuffer byteBuffer = loadDirectByteBuffer(configFileStream);
        arLoadConfigure(
                mSession.mSessionPtr,
                mAugmentedImageDatabasePtr,
                byteBuffer);
    }

    public int getNumImages() {
        return arGetNumImages(mSession.mSessionPtr, mAugmentedImageDatabasePtr);
    }

    public void deserialize(InputStream imageDbStream) throws IOException {
        ByteBuffer byteBuffer = loadDirectByteBuffer(imageDbStream);
        arDeserialize(mSession.mSessionPtr, mAugmentedImageDatabasePtr, byteBuffer);
    }

    private native long arCreateAugmentedImageDatabase(long session);

    private native void arReleaseAugmentedImageDatabase(long database);

    private native int arAddImage(long session, long nativeHandle,
                                  String name, ByteBuffer buffer, int width, int height, int stride);

    private native int arAddImageWithPhysicalSize(long session, long nativeHandle,
                                                  String name, ByteBuffer buffer, int width, int height, int stride, float physicalSize);
    private native void arAddPatt(long sessionNativeHandle, long dbNativeHandle, String pattFile, ByteBuffer patt);
    private native void arLoadConfigure(long sessionNativeHandle, long dbNativeHandle, ByteBuffer patt);
    private native int arGetNumImages(long sessionNativeHandle, long dbNativeHandle);
    private native void arDeserialize(long session, long nativeHandle, ByteBuffer buffer);

    private static ByteBuffer convertBitmapToGrayscaleDirectBuffer(Bitmap bitmap) {
        ColorMatrix colorMatrix = new ColorMatrix();
        // Saturation 0 makes the matrix map every pixel to gray, so red, green and blue come out
        // equal and any one channel holds the gray level.
        colorMatrix.setSaturation(0);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
        Paint paint = new Paint();
        paint.setColorFilter(filter);
        Bitmap grayBitmap = android.graphics.Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(grayBitmap);
        canvas.drawBitmap(bitmap, 0, 0, paint); //to grayscale

        ByteBuffer imgBuffer = ByteBuffer.allocateDirect(bitmap.getWidth() * bitmap.getHeight());
        for (int i = 0; i < bitmap.getHeight(); i++) {  //read bitmap row by row from the top-left corner
            for (int j = 0; j < bitmap.getWidth(); j++) {
                // Row-major index, so with width 4 the pixel at x=1, y=2 lands at 2*4+1 = 9. The
                // absolute put leaves the buffer position at 0.
                int index = i * bitmap.getWidth() + j;
                int color = grayBitmap.getPixel(j, i);
                // The red channel (0 to 255) is narrowed to a byte, so values above 127 are stored
                // as negative bytes with the same bit pattern.
                int a = (byte) Color.red(color);
                imgBuffer.put(index, (byte) a);
            }
        }

        return imgBuffer;
    }

    private static ByteBuffer loadDirectByteBuffer(InputStream inputStream)
            throws IOException {
        // Pump data into a byte array so that the native code can easily get all the data.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(
                Math.max(32, inputStream.available()));
        byte[] buffer = new byte[8192];
        int numBytesRead;
        // read returns -1 only at end of stream; each pass copies at most 8192 bytes.
        while ((numBytesRead = inputStream.read(buffer)) != -1) {
            byteArrayOutputStream.write(buffer, 0, numBytesRead);
        }

        // Copy byte array data into direct byte buffer for native access.
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        ByteBuffer dbb = ByteBuffer.allocateDirect(byteArray.length);
        // After the put, the buffer is returned unflipped, so its position equals its length.
        dbb.put(byteArray);

        return dbb;
    }
}
