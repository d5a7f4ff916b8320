/*
 * Application entry that runs two startup tasks and waits for them, then creates the WeChat API
 * client and registers the app ID with WeChat.
 */
package app.sytadex.travel

import app.sytadex.commonlibrary.common.CommonApp
import app.sytadex.travel.startup.CommonMainStartUp
import app.sytadex.travel.startup.CommonThreadStartUp
import app.sytadex.travel.utils.SpecConstant

import com.rousetime.android_startup.StartupManager
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class TravelApp : CommonApp() {
    override fun onCreate() {
        super.onCreate()
        val startupManager = StartupManager.Builder()
            .addStartup(CommonMainStartUp())
            .addStartup(CommonThreadStartUp())
            .build(this)
        // await blocks onCreate until the startups report completion, so the WeChat setup below
        // runs only after both tasks have finished.
        startupManager.start().await()
        SpecConstant.wx_api = WXAPIFactory.createWXAPI(this, SpecConstant.APP_ID, true)
        //将该app注册到微信
        SpecConstant.wx_api.registerApp(SpecConstant.APP_ID)
    }
}
