/*
 * Holds one log record's level, message, tag and optional throwable, whose fields stay mutable.
 */
package com.drake.logcat

data class Chain(
    var level: Int,
    var message: String?,
    var tag: String,
    var stack: Throwable? = null,
    internal var cancel: Boolean = false
) {

    fun cancel() {
        cancel = true
    }
}
