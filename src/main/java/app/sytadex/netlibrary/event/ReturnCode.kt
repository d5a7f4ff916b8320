package app.sytadex.netlibrary.event

/**
 * @property SUCCESS 请求成功
 */
object ReturnCode {
    const val SUCCESS= 1


}
