/*
 * Loads map data for the travel screens from the server and publishes each result through its own
 * LiveData for the UI to observe. Each method starts one coroutine whose requests are parsed by
 * LpParser and awaited one after another.
 */
package app.sytadex.travel.vm.request

import androidx.lifecycle.MutableLiveData
import app.sytadex.commonlibrary.ext.launch
import app.sytadex.commonlibrary.vm.BaseViewModel
import app.sytadex.netlibrary.parse.LpParser
import app.sytadex.travel.data.bean.KmcInfo
import app.sytadex.travel.data.bean.MarketBean
import app.sytadex.travel.data.bean.MyLngLat
import app.sytadex.travel.data.bean.ShipInfo
import app.sytadex.travel.data.bean.TravelRoute
import app.sytadex.travel.data.bean.TravelVoice
import rxhttp.onErrorReturnItem
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class TravelRequestViewModel : BaseViewModel() {

    /**
     * Created lazily on first access and holds no value until a request sets it, so observers
     * receive nothing before data arrives.
     */
    val routeLiveData: MutableLiveData<List<TravelRoute>> by lazy { MutableLiveData() }
    val kmcInfoLiveData: MutableLiveData<KmcInfo> by lazy { MutableLiveData() }
    val travelLiveData: MutableLiveData<List<TravelVoice>> by lazy { MutableLiveData() }
    val menuLiveData: MutableLiveData<MarketBean> by lazy { MutableLiveData() }

    val shipLiveData: MutableLiveData<List<ShipInfo>> by lazy { MutableLiveData() }

    /**
     * 获取地图信息
     */
    fun getMapInfo() {
        launch {
            // If this await throws, the rest of the block is skipped, so routes and spots are not
            // loaded either.
            val lastKmc = RxHttp.postForm("/api/aboutUs/kmc")
                .toParser(object : LpParser<KmcInfo>() {})
                .await()
            kmcInfoLiveData.value = lastKmc

            val allRoute = RxHttp.postForm("/api/travelLine/list")
                .toParser(object : LpParser<List<TravelRoute>>() {})
                .onErrorReturnItem(arrayListOf())
                .await()
            routeLiveData.value = allRoute

            val allTravel = RxHttp.postForm("/api/scenicSpot/all")
                .toParser(object : LpParser<List<TravelVoice>>() {})
                .await()
            travelLiveData.value = allTravel
        }
    }

    /**
     * 通过标签获取位置信息
     */
    fun getLngLat(name: String, index: Int) {
        launch {
            val lngLatList = RxHttp.postForm("/api/travelTagInfo/lngLats")
                .add("name", name)
                .toParser(object : LpParser<List<MyLngLat>>() {})
                .await()
            // index is never sent to the server; it travels with the coordinates so the observer
            // can match them to the request.
            menuLiveData.value = MarketBean(lngLatList, index)
        }
    }

    /**
     * 获取码头位置
     */
    fun getShipInfo() {
        launch {
            val shipList = RxHttp.postForm("/api/wharf/all")
                .toParser(object : LpParser<List<ShipInfo>>() {})
                .await()
            shipLiveData.value = shipList
        }
    }
}
