// Stand-in for RxHttp (rxhttp.*), which no registry here serves (its annotation processor would
// generate this class): entry point that starts a request, and the headers every request type shares.
package rxhttp.wrapper.param

import okhttp3.Call
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.CallFactory

abstract class RxHttp<P : Param<P>, R : RxHttp<P, R>>(protected val param: P) : CallFactory {

    /** A null value adds no header. */
    @Suppress("UNCHECKED_CAST")
    fun addHeader(key: String, value: String?): R {
        param.addHeader(key, value)
        return this as R
    }

    override fun newCall(): Call = RxHttpPlugins.getOkHttpClient().newCall(param.buildRequest())

    companion object {
        @JvmStatic
        fun postForm(url: String): RxHttpFormParam = RxHttpFormParam(FormParam(url))
    }
}
