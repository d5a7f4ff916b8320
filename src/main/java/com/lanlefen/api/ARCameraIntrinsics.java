/*
 * Wraps a native camera-intrinsics handle and returns focal length, principal point and image
 * dimensions as arrays produced by native code. It either creates the handle from a world that has
 * a native pointer or adopts one passed in, and destroys a nonzero handle in finalize.
 */
package com.lanlefen.api;

public class ARCameraIntrinsics{
    final private ARWorld mWorld;
    protected long mCameraIntrinsicsPtr;

    /**
     * Constructor for an ARCameraIntrinsics
     *
     */
    public ARCameraIntrinsics(ARWorld world) {
        mWorld = world;
        // Left at 0 for a null world or a world without a native pointer; the getters still pass
        // this 0 to native code.
        mCameraIntrinsicsPtr = 0;
        if(mWorld != null && mWorld.mWorldPtr != 0) {
            mCameraIntrinsicsPtr = arCreateCameraIntrinsics(mWorld.mWorldPtr);
        }
    }
    /**
     * The adopted handle becomes owned by this object and is destroyed in finalize if nonzero.
     */
    public ARCameraIntrinsics(ARWorld world, long cameraIntrinsicsPtr){
        mWorld = world;
        mCameraIntrinsicsPtr = cameraIntrinsicsPtr;
    }

    @Override
    protected void finalize() throws Throwable{
        if (mCameraIntrinsicsPtr != 0) {
            arDestroyCameraIntrinsics(mCameraIntrinsicsPtr);
            mCameraIntrinsicsPtr = 0;
        }
        super.finalize();
    }

    public float[] getFocalLength() {
        // Throws NullPointerException when the object was built with a null world, since mWorld is
        // dereferenced here.
        return arGetFocalLength(mWorld.mWorldPtr, mCameraIntrinsicsPtr);
    }

    public float[] getPrincipalPoint() {
        return arGetPrincipalPoint(mWorld.mWorldPtr, mCameraIntrinsicsPtr);
    }

    public int[] getImageDimensions() {
        return arGetImageDimensions(mWorld.mWorldPtr, mCameraIntrinsicsPtr);
    }

    private native
    long arCreateCameraIntrinsics(long worldPtr);

    private native
    void arDestroyCameraIntrinsics(long cameraIntrinsicsPtr);

    private native
    float[] arGetFocalLength(long worldPtr, long cameraIntrinsicsPtr);

    private native
    float[] arGetPrincipalPoint(long worldPtr, long cameraIntrinsicsPtr);

    private native
    int[] arGetImageDimensions(long worldPtr, long cameraIntrinsicsPtr);

}
