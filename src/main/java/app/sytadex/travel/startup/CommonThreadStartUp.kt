/*
 * Start-up work run off the main thread, which the main thread waits for: MMKV, the server base
 * URL (system property travel.baseUrl overrides UrlConstant.baseUrl when set) and RxHttp, whose
 * every request carries the login token in the "token" header once the user has one.
 */
package app.sytadex.travel.startup

import android.content.Context
import app.sytadex.netlibrary.constant.UrlConstant
import app.sytadex.travel.utils.MMKVUtil
import com.rousetime.android_startup.AndroidStartup
import com.tencent.mmkv.MMKV
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import rxhttp.RxHttpPlugins

class CommonThreadStartUp : AndroidStartup<String>() {

    override fun create(context: Context): String? {
        val rootDir = MMKV.initialize(context)
        System.getProperty("travel.baseUrl")?.let { UrlConstant.baseUrl = it }
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .build()
        RxHttpPlugins.init(client)
            .setDefaultDomain(UrlConstant.baseUrl)
            .setOnParamAssembly { param ->
                MMKVUtil.getToken()?.let { param.addHeader("token", it) }
            }
        return rootDir
    }

    override fun callCreateOnMainThread(): Boolean = false

    override fun waitOnMainThread(): Boolean = true
}
