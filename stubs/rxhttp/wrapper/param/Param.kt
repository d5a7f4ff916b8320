// Stand-in for RxHttp (rxhttp.*), which no registry here serves: a request's url, headers and body.
package rxhttp.wrapper.param

import okhttp3.Headers
import okhttp3.Request
import okhttp3.RequestBody
import rxhttp.RxHttpPlugins

abstract class Param<P : Param<P>>(internal val url: String) {

    private val headers = Headers.Builder()

    /** A null value adds no header. */
    @Suppress("UNCHECKED_CAST")
    fun addHeader(key: String, value: String?): P {
        if (value != null) headers.add(key, value)
        return this as P
    }

    protected abstract fun buildRequestBody(): RequestBody

    /** Runs the global assembly hook, then resolves the url against the default domain. */
    internal fun buildRequest(): Request {
        RxHttpPlugins.onParamAssembly(this)
        return Request.Builder()
            .url(RxHttpPlugins.resolveUrl(url))
            .headers(headers.build())
            .post(buildRequestBody())
            .build()
    }
}
