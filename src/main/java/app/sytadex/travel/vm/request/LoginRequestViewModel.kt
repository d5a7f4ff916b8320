/*
 * Sends login form posts through RxHttp and publishes each parsed reply to a LiveData the UI can
 * observe. Each method builds the form, awaits the parsed result inside the base view model's
 * launch with a RequestConfig that shows a loading message, then sets the matching LiveData.
 * getCode and login read mobile and code from the LoginStateViewModel at call time, so those
 * fields must be filled first.
 */
package app.sytadex.travel.vm.request

import androidx.lifecycle.MutableLiveData
import app.sytadex.commonlibrary.ext.launch
import app.sytadex.commonlibrary.vm.BaseViewModel
import app.sytadex.netlibrary.config.RequestConfig
import app.sytadex.netlibrary.parse.LpParser
import app.sytadex.travel.data.bean.UserToken
import app.sytadex.travel.data.bean.WxLogin
import app.sytadex.travel.vm.state.LoginStateViewModel
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class LoginRequestViewModel : BaseViewModel() {
    /**
     * Created on first access; receives the verify-code reply parsed as Any.
     */
    val codeInfoLiveData: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
    val tokenInfoLiveData: MutableLiveData<UserToken> by lazy { MutableLiveData<UserToken>() }
    val wxLoginResult: MutableLiveData<WxLogin> by lazy { MutableLiveData<WxLogin>() }


    // 获取验证码
    fun getCode(loginStateViewModel: LoginStateViewModel) {
        launch({
            val code = RxHttp.postForm("/api/verifyCode/sendForLogin")
                .add("mobile", loginStateViewModel.mobile.get())
                .toParser<Any>(object : LpParser<Any>() {}).await()
            codeInfoLiveData.value = code
        }, RequestConfig().loadingMessage("请求中").setTag_2("getCode").isShowLoading(true))

    }

    // 登陆
    fun login(loginStateViewModel: LoginStateViewModel) {
        launch({
            val userToken = RxHttp.postForm("/api/login/login")
                .add("mobile", loginStateViewModel.mobile.get())
                .add("code", loginStateViewModel.code.get())
                .toParser<UserToken>(object : LpParser<UserToken>() {}).await()
            // The token only reaches observers after the awaited request returns a parsed result.
            tokenInfoLiveData.value = userToken
        }, RequestConfig().loadingMessage("登录中").setTag_2("login").isShowLoading(true))
    }

    // 微信登陆
    fun wxLogin(code: String) {
        // Unlike getCode and login, this config sets no tag.
        launch({
            val result = RxHttp.postForm("/api/login/wxLogin")
                .add("code", code)
                .toParser<WxLogin>(object : LpParser<WxLogin>() {}).await()
            wxLoginResult.value = result
        }, RequestConfig().loadingMessage("登录中").isShowLoading(true))
    }


}
