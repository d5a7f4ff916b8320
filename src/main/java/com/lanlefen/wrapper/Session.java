/*
 * The native session that the ARCore-style wrappers (AugmentedImageDatabase, CameraConfig,
 * CameraIntrinsics) pass with each native call. mSessionPtr is the native handle; it is zero until
 * native code sets it, and the wrappers treat zero as "no session".
 */
package com.lanlefen.wrapper;

public class Session {
    long mSessionPtr;
}
