/*
 * Sends three independent account requests, namely unbinding WeChat, binding WeChat with a code,
 * and cancelling the user. Each one runs its POST inside launch with a loading message, parses the
 * reply with LpParser and puts the result into that action's own lazily created LiveData. The
 * LiveData value is set only after await returns, so a request that throws leaves the matching
 * LiveData unchanged.
 */
package app.sytadex.travel.vm.request

import androidx.lifecycle.MutableLiveData
import app.sytadex.commonlibrary.ext.launch
import app.sytadex.commonlibrary.vm.BaseViewModel
import app.sytadex.netlibrary.config.RequestConfig
import app.sytadex.netlibrary.parse.LpParser
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * Setting相关请求
 *
 */
class SettingRequestViewModel : BaseViewModel() {
    /**
     * Typed Any because the parsed payload is not inspected, so observers can only use an emission
     * as a sign that the request finished.
     */
    val unBindLiveData by lazy { MutableLiveData<Any>() }
    val deleteUserLiveData by lazy { MutableLiveData<Any>() }
    val bindLiveData by lazy { MutableLiveData<Any>() }


    /**
     * 解绑微信
     *
     */
    fun unbindWx() {
        launch(block = {
            val data =
                RxHttp.postForm("/api/login/unBindWx").toParser(object : LpParser<Any>() {}).await()
            unBindLiveData.value = data
        }, config = RequestConfig().isShowLoading(true).loadingMessage("解绑中"))
    }

    /**
     * 绑定微信
     *
     */
    fun bindWx(code: String) {
        // The caller's code is sent as the "code" form field, and the result goes to bindLiveData
        // rather than unBindLiveData.
        launch(block = {
            val data = RxHttp.postForm("/api/login/bindWx")
                .add("code", code)
                .toParser(object : LpParser<Any>() {}).await()
            bindLiveData.value = data
        }, config = RequestConfig().loadingMessage("绑定中").isShowLoading(true)
        )
    }

    /**
     * 注销
     *
     */
    fun deleteUser() {
        launch(block = {
            val data = RxHttp.postForm("/api/user/cancellation")
                .toParser(object : LpParser<Any>() {}).await()
            deleteUserLiveData.value = data
        }, config = RequestConfig().loadingMessage("注销中").isShowLoading(true))
    }

}
