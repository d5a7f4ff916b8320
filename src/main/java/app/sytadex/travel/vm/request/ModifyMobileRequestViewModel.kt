/*
 * Runs the mobile-change requests: each method posts one form inside launch, awaits the LpParser
 * result and stores it in its own LiveData for the screen to observe. Mobile and code come from
 * the state view model and are read when the method is called. Each call also passes a
 * RequestConfig that shows a loading message and carries its own tag.
 */
package app.sytadex.travel.vm.request

import androidx.lifecycle.MutableLiveData
import app.sytadex.commonlibrary.ext.launch
import app.sytadex.commonlibrary.vm.BaseViewModel
import app.sytadex.netlibrary.config.RequestConfig
import app.sytadex.netlibrary.parse.LpParser
import app.sytadex.travel.vm.AppDataViewModel
import app.sytadex.travel.vm.state.ModifyMobileStateViewModel
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class ModifyMobileRequestViewModel : BaseViewModel() {

    /**
     * One LiveData per request, created lazily on first access; each is set only after its
     * request's await returns.
     */
    val verifyMobileSendCodeLiveData: MutableLiveData<Any> by lazy { MutableLiveData() }
    val newMobileSendCodeLiveData: MutableLiveData<Any> by lazy { MutableLiveData() }
    val verifyMobileLiveData: MutableLiveData<Any> by lazy { MutableLiveData() }
    val resultLiveData: MutableLiveData<Any> by lazy { MutableLiveData() }

    fun sendVerifyCode(appDataViewModel: AppDataViewModel) {
        launch({
            // The old number comes from the logged-in user info, not the state model, so it is
            // null when userInfo holds no value.
            verifyMobileSendCodeLiveData.value = RxHttp.postForm("/api/verifyCode/sendForChangeMobileOld")
                .add("mobile",appDataViewModel.userInfo.value?.mobile).toParser(object : LpParser<Any>() {}).await()
        }, RequestConfig().loadingMessage("请求中").setTag_2("oldCode").isShowLoading(true))
    }

    fun sendNewCode(modifyMobileStateViewModel: ModifyMobileStateViewModel) {
        launch({
            newMobileSendCodeLiveData.value = RxHttp.postForm("/api/verifyCode/sendForChangeMobileNew")
                .add("mobile",modifyMobileStateViewModel.mobile.get()).toParser(object : LpParser<Any>() {}).await()
        }, RequestConfig().loadingMessage("请求中").setTag_2("newCode").isShowLoading(true))
    }

    fun verifyMobile(modifyMobileStateViewModel: ModifyMobileStateViewModel) {
        launch({
            // Only the code is posted here; no mobile number is sent with it.
            verifyMobileLiveData.value = RxHttp.postForm("/api/login/checkOldMobile")
                .add("code",modifyMobileStateViewModel.code.get())
                .toParser(object : LpParser<Any>() {}).await()
        }, RequestConfig().loadingMessage("请求中").setTag_2("verifyMobile").isShowLoading(true))
    }

    fun bindMobile(modifyMobileStateViewModel: ModifyMobileStateViewModel) {
        launch({
            // Reads the same code field as verifyMobile, so whatever code it holds at this moment
            // is sent along with the new number.
            resultLiveData.value = RxHttp.postForm("/api/login/bindNewMobile")
                .add("mobile",modifyMobileStateViewModel.mobile.get())
                .add("code",modifyMobileStateViewModel.code.get())
                .toParser(object : LpParser<Any>() {}).await()
        }, RequestConfig().isShowLoading(true).loadingMessage("修改中").setTag_2("bindMobile"))
    }
}
