/*
 * Wraps a native camera configuration handle tied to a session, either created here or adopted
 * from the caller, and reads image and texture dimensions through native calls. Each call takes
 * both the session pointer and the handle. A nonzero handle is destroyed once, in finalize.
 */
package com.lanlefen.wrapper;

@SuppressWarnings("unused")
public class CameraConfig {

    protected long mCameraConfigPtr;
    private final Session mSession;

    public CameraConfig(Session session) {
        mSession = session; 
        mCameraConfigPtr = 0;
        // With a null session or a zero session pointer no native object is created, and the
        // handle stays zero.
        if (session != null && session.mSessionPtr != 0) {
            mCameraConfigPtr = arCreateCameraConfig(session.mSessionPtr);
        }
    }

    /**
     * An adopted handle becomes owned by this wrapper, since finalize destroys it.
     */
    public CameraConfig(Session session, long nativeHandle) {
        mSession = session;
        mCameraConfigPtr = nativeHandle;
    }

    @SuppressWarnings("FinalizeDeclaration")
    @Override
    protected void finalize() throws Throwable {
        if (mCameraConfigPtr != 0) {
            arDestroyCameraConfig(mCameraConfigPtr);
            mCameraConfigPtr = 0;
        }
        super.finalize();
    }

    public int[] getImageDimensions() {
        return arGetImageDimensions(mSession.mSessionPtr, mCameraConfigPtr);
    }

    public int[] getTextureDimensions() {
        return arGetTextureDimensions(mSession.mSessionPtr, mCameraConfigPtr);
    }

    private native long arCreateCameraConfig(long session);
    private native void arDestroyCameraConfig(long cameraConfig);

    private native int[] arGetImageDimensions(long session, long cameraConfig);
    private native int[] arGetTextureDimensions(long session, long cameraConfig);
}
