/*
 * Loads the home screen's data by posting six form requests one after another inside a single
 * coroutine and publishing each parsed result to its own LiveData field. Each request is awaited
 * before the next one starts, so observers receive the fields in a fixed order: travel points,
 * banners, menu, hot article, notices, config. A failed request is replaced by an empty list or a
 * placeholder object with empty strings, so one failure neither stops the later requests nor
 * leaves its field unset.
 */
package app.sytadex.travel.vm.request

import androidx.lifecycle.MutableLiveData
import app.sytadex.commonlibrary.ext.launch
import app.sytadex.commonlibrary.vm.BaseViewModel
import app.sytadex.netlibrary.parse.LpParser
import app.sytadex.travel.data.bean.BannerBean
import app.sytadex.travel.data.bean.HomeConfig
import app.sytadex.travel.data.bean.HomeMenu
import app.sytadex.travel.data.bean.HomeNotice
import app.sytadex.travel.data.bean.TravelNew
import app.sytadex.travel.data.bean.TravelPoint
import rxhttp.async
import rxhttp.onErrorReturnItem
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 首页请求
 */
class HomeRequestViewModel : BaseViewModel() {
    /**
     * Each field is created lazily on first access and is written only by getHomeData, so
     * observers can subscribe before any data arrives.
     */
    val homeBannerLiveData by lazy { MutableLiveData<List<BannerBean>>() }
    /**
     * Declared as List<Any> but filled with the List<TravelPoint> result, which List's covariance
     * allows.
     */
    val homeTravelLiveData by lazy { MutableLiveData<List<Any>>() }
    val menuLiveData by lazy { MutableLiveData<List<HomeMenu>>() }
    val travelNewLiveData by lazy { MutableLiveData<TravelNew>() }
    val noticeLiveData by lazy { MutableLiveData<List<HomeNotice>>() }
    val homeConfigData by lazy { MutableLiveData<HomeConfig>() }

    /**
     * 统一请求
     */
    fun getHomeData(pageNumber: Int) {
        // pageNumber affects only the first request, so asking for a later page also reloads the
        // banners, menu, article, notices and config.
        launch {
            // async(this) starts the request in the launch scope and await suspends right away, so
            // no two requests run at the same time.
            val homeTravelList =
                RxHttp.postForm("/api/scenicSpot/homeList")
                    .add("pageNumber", pageNumber)
                    .toParser(object : LpParser<List<TravelPoint>>() {})
                    .onErrorReturnItem(arrayListOf())
                    .async(this).await()
            homeTravelLiveData.value = homeTravelList

            val homeBannerList =
                RxHttp.postForm("/api/banner/listByPage")
                    .add("page", BannerBean.PAGE_HOME)
                    .toParser(object : LpParser<List<BannerBean>>() {})
                    .onErrorReturnItem(arrayListOf())
                    .async(this).await()
            homeBannerLiveData.value = homeBannerList

            val menuList =
                RxHttp.postForm("/api/functionBlock/list")
                    .toParser(object : LpParser<List<HomeMenu>>() {})
                    .onErrorReturnItem(arrayListOf())
                    .async(this).await()
            menuLiveData.value = menuList

            // If this request fails, the field receives a TravelNew built from three empty strings
            // rather than staying unset.
            val travelNew =
                RxHttp.postForm("/api/article/getOneHotArticle")
                    .toParser(object : LpParser<TravelNew>() {})
                    .onErrorReturnItem(
                        TravelNew(
                            "", "",
                            ""
                        )
                    )
                    .async(this).await()
            travelNewLiveData.value = travelNew

            val noticeList =
                RxHttp.postForm("/api/article/topNoticeList")
                    .toParser(object : LpParser<List<HomeNotice>>() {})
                    .onErrorReturnItem(arrayListOf())
                    .async(this).await()
            noticeLiveData.value = noticeList

            val configData =
                RxHttp.postForm("api/aboutUs/homeConf")
                    .toParser(object : LpParser<HomeConfig>() {})
                    .onErrorReturnItem(
                        HomeConfig(
                            "",
                            ""
                        )
                    ).async(this).await()

            homeConfigData.value = configData
        }
    }

}
