/*
 * Receives WeChat SDK callbacks. onCreate hands the launching intent to the shared wx_api, which
 * calls back onReq or onResp with this activity as handler. A successful SendAuth response has its
 * code posted on the "WxCode" event-bus channel. Denial and cancel are ignored, other error codes
 * are logged, and the activity finishes after any response.
 */
package app.sytadex.travel.wxapi

import android.app.Activity
import android.os.Bundle
import app.sytadex.travel.event.WxCode
import app.sytadex.travel.utils.SpecConstant
import com.drake.logcat.LogCat
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SpecConstant.wx_api.handleIntent(this.intent, this)
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        resp.let {
            when (it.errCode) {
                BaseResp.ErrCode.ERR_AUTH_DENIED,
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                }
                BaseResp.ErrCode.ERR_OK -> {
                    // Only a SendAuth response carries a code, so other successful responses post
                    // nothing.
                    if (resp is SendAuth.Resp) {
                        val code = resp.code
                        LiveEventBus.get<WxCode>("WxCode").post(WxCode(code))
                    }
                }
                else -> {
                    LogCat.e("WX_LOGIN ${it.errCode}")
                }
            }
        }
        // Runs for every error code, closing this screen once the response is handled.
        finish()
    }

}
