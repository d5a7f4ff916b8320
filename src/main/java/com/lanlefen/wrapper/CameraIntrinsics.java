/*
 * Wraps a native camera intrinsics handle tied to a session, created here or adopted from the
 * caller. Focal length, principal point and image dimensions are read through native calls that
 * take both the session pointer and the handle. finalize destroys a nonzero handle once and then
 * zeroes it.
 */
package com.lanlefen.wrapper;

@SuppressWarnings("unused")
public class CameraIntrinsics {

    protected long mCameraIntrinsicsPtr;
    private final Session mSession;

    public CameraIntrinsics(Session session) {
        mSession = session; 
        mCameraIntrinsicsPtr = 0;
        // Creation is skipped for a null session or a zero session pointer, leaving the handle at
        // zero.
        if (session != null && session.mSessionPtr != 0) {
            mCameraIntrinsicsPtr = arCreateCameraIntrinsics(session.mSessionPtr);
        }
    }

    /**
     * The handle passed in will be destroyed by this wrapper's finalize.
     */
    public CameraIntrinsics(Session session, long nativeHandle) {
        mSession = session;
        mCameraIntrinsicsPtr = nativeHandle;
    }

    @SuppressWarnings("FinalizeDeclaration")
    @Override
    protected void finalize() throws Throwable {
        if (mCameraIntrinsicsPtr != 0) {
            arDestroyCameraIntrinsics(mCameraIntrinsicsPtr);
            mCameraIntrinsicsPtr = 0;
        }
        super.finalize();
    }

    public float[] getFocalLength() {
        // Dereferences mSession, so it throws NullPointerException if the wrapper was built with a
        // null session.
        return arGetFocalLength(mSession.mSessionPtr, mCameraIntrinsicsPtr);
    }

    public float[] getPrincipalPoint() {
        return arGetPrincipalPoint(mSession.mSessionPtr, mCameraIntrinsicsPtr);
    }

    public int[] getImageDimensions() {
        return arGetImageDimensions(mSession.mSessionPtr, mCameraIntrinsicsPtr);
    }

    private native long arCreateCameraIntrinsics(long session);
    private native void arDestroyCameraIntrinsics(long cameraIntrinsics);

    private native float[] arGetFocalLength(long session, long cameraIntrinsics);
    private native float[] arGetPrincipalPoint(long session, long cameraIntrinsics);
    private native int[] arGetImageDimensions(long session, long cameraIntrinsics);
}
