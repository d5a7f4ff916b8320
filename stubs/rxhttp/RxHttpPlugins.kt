// Stand-in for RxHttp (rxhttp.*), which no registry here serves: the global settings every request
// uses (OkHttp client, default domain, a hook run on each request before it is sent).
package rxhttp

import okhttp3.OkHttpClient
import rxhttp.wrapper.param.Param

object RxHttpPlugins {

    @Volatile
    private var okClient: OkHttpClient? = null

    @Volatile
    private var defaultDomain: String? = null

    @Volatile
    private var onParamAssembly: ((Param<*>) -> Unit)? = null

    fun init(client: OkHttpClient): RxHttpPlugins {
        okClient = client
        return this
    }

    fun setDefaultDomain(domain: String): RxHttpPlugins {
        defaultDomain = domain
        return this
    }

    fun setOnParamAssembly(block: (Param<*>) -> Unit): RxHttpPlugins {
        onParamAssembly = block
        return this
    }

    internal fun getOkHttpClient(): OkHttpClient =
        okClient ?: synchronized(this) { okClient ?: OkHttpClient().also { okClient = it } }

    internal fun onParamAssembly(param: Param<*>) {
        onParamAssembly?.invoke(param)
    }

    /** An absolute url is kept; a relative path is joined to the default domain with exactly one '/'. */
    internal fun resolveUrl(url: String): String {
        if (url.startsWith("http://", true) || url.startsWith("https://", true)) return url
        val domain = defaultDomain ?: return url
        return domain.trimEnd('/') + "/" + url.trimStart('/')
    }
}
