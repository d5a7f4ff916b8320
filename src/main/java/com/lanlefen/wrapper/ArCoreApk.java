/*
 * Gives access to one lazily created instance whose methods forward to native functions in the
 * library that the static block loads. Each native integer result is turned into an Availability
 * or InstallStatus constant. Because the library loads in the class initializer, it is in place
 * before any instance exists or any native method runs. Each enum maps a native code back to its
 * constant by scanning its values in order. A code with no matching constant throws FatalException
 * instead of returning null, so callers never see a missing result.
 */
package com.lanlefen.wrapper;

import android.content.Context;

import com.lanlefen.exceptions.FatalException;

public class ArCoreApk {
    /**
     * Holds the single instance; it is created on the first getInstance call and never reset.
     */
    private static ArCoreApk mInstance = null;

    static {
        System.loadLibrary("lanlefen");
    }

    /**
     * Synchronized so that threads racing on the first call cannot each build their own instance.
     */
    public static synchronized ArCoreApk getInstance() {
        if (mInstance == null) {
            mInstance = new ArCoreApk();
        }

        return mInstance;
    }

    private ArCoreApk() {
    }

    /**
     * The native code is passed to fromNumber, so 203 yields SUPPORTED_INSTALLED, and any code not
     * listed in the enum throws FatalException.
     */
    public Availability checkAvailability(Context context) {
        return Availability.fromNumber(checkavailability(context));
    }

    public InstallStatus requestInstall(Context context, boolean userRequestedInstall) {
        return InstallStatus.fromNumber(requestinstall(context, userRequestedInstall));
    }

    public boolean checkAuthorized(Context context, String accessKey) {
        return arCheckAuthorized(context, accessKey);
    }

    public enum Availability {
        UNKNOWN_ERROR(0),

        UNKNOWN_CHECKING(1),

        UNKNOWN_TIMEOUT(2),

        UNSUPPORTED_DEVICE_NOT_CAPBALE(100),

        SUPPORTED_NOT_INSTALLED(201),

        SUPPORTED_APK_TOO_OLD(202),

        SUPPORTED_INSTALLED(203);

        /**
         * Codes must stay unique, because fromNumber returns the first constant whose code
         * matches.
         */
        final int nativeCode;

        Availability(int code) {
            this.nativeCode = code;
        }

        public static Availability fromNumber(int nativeCode) {
            Availability[] availabilityArray = values();
            int length = availabilityArray.length;

            for(int i = 0; i < length; ++i) {
                Availability availability = availabilityArray[i];
                if (availability.nativeCode == nativeCode) {
                    return availability;
                }
            }

            // Reached only when no constant carries the given code.
            throw new FatalException();
        }
    }

    public enum InstallStatus {
        INSTALLED(0),

        INTALL_REQUESTED(1);

        private final int nativeCode;

        InstallStatus(int code) {
            this.nativeCode = code;
        }

        /**
         * Same scan as Availability.fromNumber, so for example 1 yields INTALL_REQUESTED and an
         * unlisted code throws.
         */
        public static InstallStatus fromNumber(int nativeCode) {
            InstallStatus[] statusArray = values();
            int length = statusArray.length;

            for(int i = 0; i < length; ++i) {
                InstallStatus r = statusArray[i];
                    if (r.nativeCode == nativeCode) {
                        return r;
                    }
            }

            throw new FatalException();
        }
    }

    private native int checkavailability(Context context);

    private native int requestinstall(Context context, boolean userRequestedInstall);

    private native boolean arCheckAuthorized(Context context, String accessKey);
}
