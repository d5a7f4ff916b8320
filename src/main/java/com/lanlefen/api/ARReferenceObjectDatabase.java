package com.lanlefen.api;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/** A collection of reference objects that can be detected. */
public class ARReferenceObjectDatabase {
    /**
     * To create an empty reference object database.
     *
     * @param world the target you want to associate with the reference object database
     */
    public ARReferenceObjectDatabase(ARWorld world) {
        mWorld = world;
        mReferenceObjecDatabasePtr = arCreateReferenceObjectDatabase(mWorld.mWorldPtr);
    }

    // Create a ARReferenceObjectDatabase instance from database pointer.
    ARReferenceObjectDatabase(long dbPtr, ARWorld world) {
        mReferenceObjecDatabasePtr = dbPtr;
        mWorld = world;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj.getClass() != this.getClass()) {
            return false;
        }
        final ARReferenceObjectDatabase other = (ARReferenceObjectDatabase) obj;
        return this.mReferenceObjecDatabasePtr == other.mReferenceObjecDatabasePtr;
    }

    @Override
    public int hashCode() {
        Long ptr = this.mReferenceObjecDatabasePtr;
        return ptr.hashCode();
    }

    @Override
    protected void finalize() throws Throwable {
        if (mReferenceObjecDatabasePtr != 0) {
            arReleaseReferenceObjectDatabase(mReferenceObjecDatabasePtr);
            mReferenceObjecDatabasePtr = 0;
        }
        super.finalize();
    }

    /**
     * Add object into a reference object database.
     *
     * @param objectName the label of the object
     * @param inputStream the stream the object data is read from. Its whole content is copied into a
     *     direct ByteBuffer before it is passed on.
     * @throws IOException Something went wrong reading from the stream.
     */
    public void addObject(String objectName, InputStream inputStream) throws IOException {
        ByteBuffer directBuf = loadDirectByteBuffer(inputStream);
        arAddObject(mWorld.mWorldPtr, mReferenceObjecDatabasePtr, objectName, directBuf);
    }

    /**
     * To get the num of the object in the database.
     *
     * @return Number of images in a reference object database.
     */
    public int getNumImages() {
        return arGetNumObjects(mWorld.mWorldPtr, mReferenceObjecDatabasePtr);
    }

    /**
     * To deserialize a reference object database by an InputStream instance.
     *
     * @param inputStream The stream to deserialize from. Its whole content is copied into a direct
     *     ByteBuffer before it is passed on.
     * @throws IOException Something went wrong reading from the stream.
     */
    public void deserialize(InputStream inputStream) throws IOException {
        ByteBuffer directBuf = loadDirectByteBuffer(inputStream);
        arDeserialize(mWorld.mWorldPtr, mReferenceObjecDatabasePtr, directBuf);
    }

    private static ByteBuffer loadDirectByteBuffer(InputStream inputStream) throws IOException {
        ByteArrayOutputStream buffer =
                new ByteArrayOutputStream(Math.max(32, inputStream.available()));
        byte[] data = new byte[8192];
        int bytesRead;
        while ((bytesRead = inputStream.read(data)) != -1) {
            buffer.write(data, 0, bytesRead);
        }
        byte[] bytes = buffer.toByteArray();

        ByteBuffer directBuffer = ByteBuffer.allocateDirect(bytes.length);
        directBuffer.put(bytes);
        return directBuffer;
    }

    private native long arCreateReferenceObjectDatabase(long worldPtr);

    private native void arReleaseReferenceObjectDatabase(long dbPtr);

    private native void arAddObject(
            long worldPtr, long dbPtr, String imagename, ByteBuffer imageBuffer);

    private native int arGetNumObjects(long worldPtr, long dbPtr);

    private native void arDeserialize(long worldPtr, long dbPtr, ByteBuffer byteBuffer);

    protected long mReferenceObjecDatabasePtr;
    private final ARWorld mWorld;
}
