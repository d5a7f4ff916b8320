/*
 * Static entry points that ask the native engine whether the device supports AR, request its
 * installation, test an algorithm and stream mode pair, and check authorization. Native results
 * come back as integer codes that the nested enums map to constants by a linear search over their
 * values. The static initializer loads the native library when the class is initialized, before
 * any of these native methods can run.
 */
package com.lanlefen.api;

import android.content.Context;

/**
 * The ARCapability class describes the capability of Stardard AR engine on this device
 *
 */

public class ARCapability {
    public enum Availability {
        ERROR(0),
        UNSUPPORTED_DEVICE_NOT_CAPABLE(100),
        SUPPORTED_NOT_INSTALLED(201),
        SUPPORTED_APK_TOO_OLD(202),
        SUPPORTED_INSTALLED(203);

        /**
         * The integer the native layer returns for this state; fromNumber matches it exactly.
         */
        final int nativeCode;

        private Availability(int nativeCode) {
            this.nativeCode = nativeCode;
        }

        /**
         * Unknown codes give null, so 150 returns null while 202 returns SUPPORTED_APK_TOO_OLD.
         */
        static Availability fromNumber(int nativeCode) {
            for (Availability a : Availability.values()) {
                if (a.nativeCode == nativeCode) {
                    return a;
                }
            }
            return null;
        }
    }

    public enum InstallState {
        INSTALLED(0),
        INSTALL_REQUESETED(1);

        final int nativeCode;

        private InstallState(int nativeCode) {
            this.nativeCode = nativeCode;
        }

        /**
         * Only 0 and 1 map to constants; any other code yields null.
         */
        static InstallState fromNumber(int nativeCode) {
            for (InstallState s : InstallState.values()) {
                if (s.nativeCode == nativeCode) {
                    return s;
                }
            }
            return null;
        }
    }

    /**
     * Checks whether AR is supported on this device.
     *
     * @param context The Android Context
     * @see Availability for possible return values.
     */
    public static Availability checkAvailability(Context context) {
        // Can return null when the native code is none of the five listed values, so callers must
        // check before switching on the result.
        return Availability.fromNumber(arCheckAvailability(context));
    }

    /**
     * Requests installation of the AR engine through the native layer.
     *
     * @param context context the Android Context.
     * @param background value passed through to the native install request.
     * @see InstallState for possible return values.
     */
    public static InstallState requestInstall(Context context, int background) {
        // Null is possible here too, for any native code other than 0 or 1.
        return InstallState.fromNumber(arRequestInstall(context, background));
    }

    /**
     * Checks whether an algorithm is supported with the given stream mode.
     *
     * @param context The Android Context
     * @param algo The AlgorithmType to be checked.
     * @param streamMode The StreamMode to be checked.
     * @return True if it's supported, else false.
     */
    public static boolean checkAlgorithm(Context context, ARConfig.AlgorithmType algo,
                                         ARConfig.StreamMode streamMode) {
        // Sends each enum's mIndex, so SLAM with BACK_RGB passes 1 and 2000; a null argument
        // throws NullPointerException before the native call.
        return  arCheckAlgorithm(context, algo.mIndex, streamMode.mIndex);
    }

    /**
     * Checks the validation of authorization
     * @param context context the Android Context
     * @param authInfo authInfo the information which should be matched by
     * authorization service
     * @return TRUE for authorized successfully
     */
    public static boolean checkAuthorized(Context context, String authInfo) {
        return arCheckAuthorized(context, authInfo);
    }

    private static native
    int arCheckAvailability(Context context);

    private static native
    int arRequestInstall(Context context, int background);

    private static native
    boolean arCheckAlgorithm(Context context, int algore, int streamMode);

    private static native
    boolean arCheckAuthorized(Context context, String authInfo);

    static {
        // Runs once at class initialization, so the library is loaded before the first native call
        // made through this class.
        System.loadLibrary("lanlefen");
    }
}
