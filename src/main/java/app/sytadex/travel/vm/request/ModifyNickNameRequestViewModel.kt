/*
 * Sends a nickname change and a profile lookup as form POST requests, each inside launch and
 * parsed with LpParser. Each call publishes its parsed result to its own lazily created LiveData
 * for observers.
 */
package app.sytadex.travel.vm.request

import androidx.lifecycle.MutableLiveData

import app.sytadex.commonlibrary.ext.launch
import app.sytadex.commonlibrary.vm.BaseViewModel
import app.sytadex.netlibrary.config.RequestConfig
import app.sytadex.netlibrary.parse.LpParser
import app.sytadex.travel.data.bean.UserInfo

import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class ModifyNickNameRequestViewModel : BaseViewModel() {
    val resultLiveData by lazy { MutableLiveData<Any>() }
    fun modifyNickName(nickname:String){
        // Unlike getUserInfo, this call passes a RequestConfig that turns on a loading indicator
        // with a message while the request runs.
        launch({
            val data = RxHttp.postForm("/api/user/setNickname")
                .add("nickname",nickname)
                .toParser(object : LpParser<Any>() {}).await()
            // The body is parsed as Any, so observers only learn that the change finished and what
            // the server sent back.
            resultLiveData.value = data
        },RequestConfig().loadingMessage("修改中...").isShowLoading(true))
    }

    val userInfoResult by lazy { MutableLiveData<UserInfo>() }
    fun getUserInfo(){
        launch({
            val data = RxHttp.postForm("/api/user/myInfo")
                .toParser(object : LpParser<UserInfo>() {}).await()
            userInfoResult.value = data
        })
    }
}
