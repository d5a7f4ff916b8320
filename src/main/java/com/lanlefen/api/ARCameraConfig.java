/*
 * Wraps a native camera configuration handle, either created here from a world or adopted from a
 * handle passed in, and reads its image and texture sizes through native calls that also take the
 * world pointer. A nonzero handle is destroyed in finalize, so each instance owns the handle it
 * holds.
 */
package com.lanlefen.api;

/**
 * The ARCameraConfig class describes the configuration of an AR camera
 *
 */
public class ARCameraConfig {
    final private ARWorld mWorld;
    protected long mCameraConfigPtr;

    /**
     * Constructor for an ARCameraConfig
     *
     */
    public ARCameraConfig(ARWorld world) {
        mWorld = world;
        // Stays 0 when the world is null or has no native pointer, and finalize then skips the
        // destroy call.
        mCameraConfigPtr = 0;
        if (mWorld != null && mWorld.mWorldPtr != 0) {
            mCameraConfigPtr = arCreateCameraConfig(mWorld.mWorldPtr);
        }
    }
    /**
     * Takes over the given handle: finalize will destroy it if it is nonzero.
     */
    public ARCameraConfig(ARWorld world, long cameraConfigPtr){
        mWorld = world;
        mCameraConfigPtr = cameraConfigPtr;
    }

    @Override
    protected void finalize() throws Throwable{
        if (mCameraConfigPtr != 0) {
            arDestroyCameraConfig(mCameraConfigPtr);
            // Zeroing the handle keeps a repeated finalize from destroying it a second time.
            mCameraConfigPtr = 0;
        }
        super.finalize();
    }

    /**
     * Get the ARCameraConfig's image dimensions.
     *
     * @return The image dimensions (width, height) of the camera config.
     * @see #getTextureDimensions
     */
    public int[] getImageDimensions() {
        // Needs a non-null world, because the world pointer is read before the native call.
        return arGetImageDimensions(mWorld.mWorldPtr, mCameraConfigPtr);
    }

    /**
     * Get the ARCameraConfig's texture dimensions.
     *
     * @return The texture dimensions (width, height) of the camera config.
     * @see #getImageDimensions
     */
    public int[] getTextureDimensions() {
        return arGetTextureDimensions(mWorld.mWorldPtr, mCameraConfigPtr);
    }

    private native
    long arCreateCameraConfig(long worldPtr);

    private native
    void arDestroyCameraConfig(long configPtr);

    private native
    int[] arGetImageDimensions(long worldPtr, long configPtr);

    private native
    int[] arGetTextureDimensions(long worldPtr, long configPtr);
}
