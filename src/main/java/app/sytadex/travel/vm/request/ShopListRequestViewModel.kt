/*
 * Runs one paged search and chooses the endpoint and the output LiveData from searchType. Only
 * searchType 1 calls the restaurant list and fills resultLiveData. Any other value calls
 * homeSearch and fills resultHomeLiveData, so callers must observe the LiveData that matches the
 * searchType they pass. Both branches wrap the list in a PageList together with a flag computed
 * from pageSize.
 */
package app.sytadex.travel.vm.request

import androidx.lifecycle.MutableLiveData
import app.sytadex.commonlibrary.ext.launchView
import app.sytadex.commonlibrary.vm.BaseViewModel
import app.sytadex.netlibrary.parse.LpParser
import app.sytadex.netlibrary.response.PageList
import app.sytadex.travel.data.bean.HomeSearch
import app.sytadex.travel.data.bean.Shop
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class ShopListRequestViewModel : BaseViewModel() {
    val resultLiveData by lazy { MutableLiveData<PageList<Shop>>() }
    val resultHomeLiveData by lazy { MutableLiveData<PageList<HomeSearch>>() }

    fun getList(
        lng: Double?,
        lat: Double?,
        tagId: String?,
        pageNumber: Int,
        pageSize: Int,
        restaurantType: Int = 0,
        keyword: String?,
        searchType: Int
    ) {
        launchView(block = {
            if (searchType != 1) {
                val list = RxHttp.postForm("/api/search/homeSearch")
                    .add("lng", lng)
                    .add("lat", lat)
                    .add("pageNumber", pageNumber)
                    .add("pageSize", pageSize)
                    .add("keyword", keyword)
                    .toParser(object : LpParser<List<HomeSearch>>() {}).await()
                // The flag is true when the page came back short. With pageSize 20, 12 items give
                // true, while exactly 20 items give false even if nothing more exists.
                resultHomeLiveData.value = PageList(list, list.size < pageSize)
            } else {
                // The builder is kept in a variable so that the optional filters below can be
                // added before the request is parsed.
                val param = RxHttp.postForm("/api/restaurant/list")
                    .add("lng", lng)
                    .add("lat", lat)
                    .add("pageNumber", pageNumber)
                    .add("pageSize", pageSize)
                    .add("keyword", keyword)
                // 3 means no restaurant type filter
                if (restaurantType != 3) {
                    // The default restaurantType of 0 is still sent, because only 3 skips the
                    // field.
                    param.add("restaurantType", restaurantType)
                }
                // "-1" means no tag filter
                if (tagId != "-1") {
                    // A null tagId is not equal to "-1", so it also reaches add here.
                    param.add("tagId", tagId)
                }
                val list = param.toParser(object : LpParser<List<Shop>>() {}).await()
                resultLiveData.value = PageList(list, list.size < pageSize)
            }
        })
    }

}
