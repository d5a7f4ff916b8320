package app.sytadex.netlibrary.ext

import app.sytadex.netlibrary.event.ReturnCode
import app.sytadex.netlibrary.response.LpResponse

/**
 *  是否请求成功
 */
fun <T> LpResponse<T>.getSuccess(): Boolean = this.code == ReturnCode.SUCCESS
