/*
 * Logging helper for the api package; writes info lines under the SDK's log tag.
 */
package com.lanlefen.common;

import android.util.Log;

public class Util {
    private static final String TAG = "lanlefen";

    public static void LOGI(String msg) {
        Log.i(TAG, msg);
    }
}
