/*
 * Loads the user profile, the travel route list and a kmc record by form POST, parses each body
 * with LpParser and passes it to observers through its own LiveData, created on first access.
 * getRoutes sets routes before kmc and replaces failures with fallback values, while getUserInfo
 * has no fallback.
 */
package app.sytadex.travel.vm.request

import androidx.lifecycle.MutableLiveData
import app.sytadex.commonlibrary.ext.launch
import app.sytadex.commonlibrary.vm.BaseViewModel
import app.sytadex.netlibrary.parse.LpParser
import app.sytadex.travel.data.bean.KmcInfo
import app.sytadex.travel.data.bean.TravelRoute
import app.sytadex.travel.data.bean.UserInfo
import rxhttp.async
import rxhttp.onErrorReturnItem
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class MainRequestViewModel : BaseViewModel() {

    val userInfoResult: MutableLiveData<UserInfo> by lazy { MutableLiveData() }
    val travelRouteLiveData: MutableLiveData<List<TravelRoute>?> by lazy { MutableLiveData() }
    val kmcInfoLiveData: MutableLiveData<KmcInfo> by lazy { MutableLiveData() }
    /**
     * With no fallback here, a failed request or parse throws from await, so userInfoResult keeps
     * its previous value.
     */
    fun getUserInfo() {
        launch {
            val userInfo = RxHttp.postForm("/api/user/myInfo")
                .toParser(object : LpParser<UserInfo>() {})
                .await()
            userInfoResult.value = userInfo

        }
    }

    fun getRoutes() {
        launch {
            val travelRouteListDeferred=RxHttp.postForm("/api/travelLine/list")
                .toParser(object : LpParser<List<TravelRoute>>() {})
                .onErrorReturnItem(arrayListOf())
                .async(scope = this)
            // The kmc request is only built after this await returns, so the two calls run one
            // after the other, not in parallel.
            travelRouteLiveData.value = travelRouteListDeferred.await()

            val kmcDeferred=RxHttp.postForm("/api/aboutUs/kmc")
                .toParser(object : LpParser<KmcInfo>() {})
                .onErrorReturnItem(KmcInfo(arrayListOf(), null))
                .async(this)
            kmcInfoLiveData.value=kmcDeferred.await()
        }
    }
}
