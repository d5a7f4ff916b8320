/*
 * Turns a request failure into the text shown to the user.
 */
package app.sytadex.commonlibrary.ext

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import rxhttp.wrapper.exception.ParseException

/**
 * 获取错误信息: 业务错误取服务端返回的message，网络错误给出可读的提示
 */
fun Throwable.getErrorMsg(): String? = when (this) {
    is ParseException -> message
    is UnknownHostException, is ConnectException -> "网络连接失败，请检查网络"
    is SocketTimeoutException -> "网络连接超时，请稍后重试"
    else -> message ?: "请求失败"
}
