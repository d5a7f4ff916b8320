/*
 * Sends two form POSTs for binding a mobile number: one asks the server to send a verification
 * code, the other submits the mobile number and code. Both read their inputs from a
 * BindMobileStateViewModel at call time, send its token as a header, and publish the parsed
 * response into their own LiveData. Nothing here enforces call order; bindMobile sends whatever
 * code the state holds.
 */
package app.sytadex.travel.vm.request

import androidx.lifecycle.MutableLiveData
import app.sytadex.commonlibrary.ext.launch
import app.sytadex.commonlibrary.vm.BaseViewModel
import app.sytadex.netlibrary.config.RequestConfig
import app.sytadex.netlibrary.parse.LpParser
import app.sytadex.travel.vm.state.BindMobileStateViewModel
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class BindMobileRequestViewModel : BaseViewModel() {
    /**
     * Created lazily on first access; holds the response untyped, so observers must cast it.
     */
    val resultLiveData by lazy { MutableLiveData<Any>() }


    fun bindMobile(bindMobileStateViewModel: BindMobileStateViewModel) {
        launch({
            // The token is cast to String? for the header, so a non-string token throws
            // ClassCastException here.
            val result: Any =
                RxHttp.postForm("/api/login/bindMobile")
                    .add("mobile", bindMobileStateViewModel.mobile.get())
                    .addHeader("token", bindMobileStateViewModel.token.get() as String?)
                    .add("code", bindMobileStateViewModel.code.get())
                    .toParser(object : LpParser<Any>() {})
                    .await()
            // If the request fails, await throws and this line is skipped, leaving the previous
            // value.
            resultLiveData.value = result
        }, RequestConfig().isShowLoading(true).loadingMessage("绑定中...").setTag("bindMobile"))
    }


    val codeInfoLiveData by lazy { MutableLiveData<Any>() }

    fun getCode(bindMobileStateViewModel: BindMobileStateViewModel) {
        launch(
            {
                val result: Any = RxHttp.postForm("/api/verifyCode/sendForBindMobile")
                    .add("mobile", bindMobileStateViewModel.mobile.get())
                    .addHeader("token", bindMobileStateViewModel.token.get() as String?)
                    .toParser(object : LpParser<Any>() {})
                    .await()
                codeInfoLiveData.value = result
            },
            RequestConfig().loadingMessage("请求中").setTag("getCode").isShowLoading(true)
        )
    }
}
