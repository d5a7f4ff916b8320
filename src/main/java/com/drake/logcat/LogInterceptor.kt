/*
 * Single-method interface, so a lambda taking a Chain can serve as an interceptor.
 */
package com.drake.logcat

/**
 * 日志拦截器
 */
fun interface LogInterceptor {
    fun intercept(chain: Chain)
}
