/*
 * Fetches the banners for one travel introduction type: getBanner posts the id as a form field,
 * parses the reply with LpParser into a list of banners and hands it to resultLiveData.
 */
package app.sytadex.travel.vm.request

import androidx.lifecycle.MutableLiveData
import app.sytadex.commonlibrary.ext.launch
import app.sytadex.commonlibrary.vm.BaseViewModel
import app.sytadex.netlibrary.parse.LpParser
import app.sytadex.travel.data.bean.TravelServiceBanner
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class TravelDetailRequestViewModel : BaseViewModel() {

    /**
     * Created on first access and given a new list each time a getBanner request completes.
     */
    val resultLiveData by lazy { MutableLiveData<List<TravelServiceBanner>>() }

    fun getBanner(id: String) {
        launch {
            RxHttp
                .postForm("/api/scenicSpot/travelIntroductionTypeBanner")
                .add("travelIntroductionTypeId", id)
                .toParser(object : LpParser<List<TravelServiceBanner>>() {})
                .await()
                .let { resultLiveData.setValue(it) }
        }
    }

}
