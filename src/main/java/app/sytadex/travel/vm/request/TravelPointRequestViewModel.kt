/*
 * Loads one page of scenic spots for a paged list, plus the category list on the start page, and
 * publishes both through LiveData. On the start page the categories are fetched first, so their
 * selection can set the type id that the spot request then sends with the page number.
 */
package app.sytadex.travel.vm.request

import androidx.lifecycle.MutableLiveData
import app.sytadex.commonlibrary.ext.launchView
import app.sytadex.commonlibrary.vm.BaseViewModel
import app.sytadex.netlibrary.parse.LpParser
import app.sytadex.netlibrary.response.PageList
import app.sytadex.travel.data.bean.TravelCategory
import app.sytadex.travel.data.bean.TravelPoint
import com.drake.brv.PageRefreshLayout
import rxhttp.onErrorReturnItem
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class TravelPointRequestViewModel : BaseViewModel() {

    val categoriesLiveData by lazy { MutableLiveData<List<TravelCategory>>() }
    val resultLiveData by lazy { MutableLiveData<PageList<TravelPoint>>() }

    fun getList(scenicSpotTypeId: String?, scenicSpotId: String?, pageNumber: Int) {
        launchView {
            // id may be replaced below by the first category's id; on later pages it stays the
            // passed value, even null.
            var id = scenicSpotTypeId
            // Categories are only loaded with the first page; without a type the first one is selected
            if (pageNumber == PageRefreshLayout.startIndex) {
                val categories = RxHttp
                    .postForm("/api/scenicSpot/scenicSpotTypeList")
                    .toParser(object : LpParser<List<TravelCategory>>() {})
                    .onErrorReturnItem(arrayListOf())
                    .await()
                if (id == null && categories.isNotEmpty()) {
                    categories.first()?.select = true
                    id = categories.first()?.id.toString()
                } else {
                    categories.forEach {
                        if (id == it.id.toString()) {
                            it.select = true
                        }
                    }
                }
                categoriesLiveData.setValue(categories)
            }
            RxHttp
                .postForm("/api/scenicSpot/scenicSpotList")
                .add("pageNumber", pageNumber)
                .add("pageSize", 20)
                .add("scenicSpotTypeId", id)
                .add("scenicSpotId", scenicSpotId)
                .toParser(object : LpParser<List<TravelPoint>>() {})
                .await()
                .let {
                    // The second argument is true when the reply holds fewer items than the
                    // requested pageSize of 20: 13 items give true, exactly 20 give false.
                    val page = PageList(it, it.size < 20)
                    resultLiveData.setValue(page)
                }
        }
    }


}
