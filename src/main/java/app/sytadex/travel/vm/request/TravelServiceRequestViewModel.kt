/*
 * Fetches the list of travel service types and publishes it as a single PageList for the UI to
 * observe.
 */
package app.sytadex.travel.vm.request

import androidx.lifecycle.MutableLiveData
import app.sytadex.commonlibrary.ext.launchView
import app.sytadex.commonlibrary.vm.BaseViewModel
import app.sytadex.netlibrary.parse.LpParser
import app.sytadex.netlibrary.response.PageList
import app.sytadex.travel.data.bean.TravelService
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class TravelServiceRequestViewModel : BaseViewModel() {

    val resultLiveData: MutableLiveData<PageList<TravelService>> by lazy { MutableLiveData<PageList<TravelService>>() }

    fun getList() {
        launchView {
            val result = RxHttp.postForm("/api/scenicSpot/travelIntroductionTypeList")
                .toParser(object : LpParser<List<TravelService>>() {})
                .await()
            // No page parameters are sent, so the whole list arrives in one response and is
            // wrapped with a fixed true flag.
            resultLiveData.value = PageList(result, true)
        }
    }
}
