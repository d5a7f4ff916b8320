/*
 * Stand-in for LogCat (com.drake.logcat), the logging library whose Chain and LogInterceptor sit
 * beside this file: writes a message to android.util.Log at error or debug level under a tag.
 */
package com.drake.logcat

import android.util.Log

object LogCat {

    /**
     * 默认标签
     */
    var tag = "LogCat"

    fun e(msg: Any?, tag: String = this.tag) {
        Log.e(tag, msg.toString())
    }

    fun d(msg: Any?, tag: String = this.tag) {
        Log.d(tag, msg.toString())
    }
}
