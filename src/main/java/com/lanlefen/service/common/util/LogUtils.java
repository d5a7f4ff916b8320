/*
 * Logging helper for the service, sensor and network packages; writes info, warning and error
 * lines under the SDK's log tag.
 */
package com.lanlefen.service.common.util;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "lanlefen";

    public static void LOGI(String msg) {
        Log.i(TAG, msg);
    }

    public static void LOGW(String msg) {
        Log.w(TAG, msg);
    }

    public static void LOGE(String msg) {
        Log.e(TAG, msg);
    }
}
