/*
 * Loads one page of convenience entries: getList picks a listing endpoint by type, posts the page
 * number and size as form fields, parses the reply into a list of Convenience and publishes it
 * through resultLiveData with a last-page flag.
 */
package app.sytadex.travel.vm.request

import androidx.lifecycle.MutableLiveData
import app.sytadex.commonlibrary.ext.launchView
import app.sytadex.commonlibrary.vm.BaseViewModel
import app.sytadex.netlibrary.parse.LpParser
import app.sytadex.netlibrary.response.PageList
import app.sytadex.travel.data.bean.Convenience
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.RxHttpFormParam

class ConvenienceRequestViewModel : BaseViewModel() {
    val resultLiveData: MutableLiveData<PageList<Convenience>> by lazy { MutableLiveData<PageList<Convenience>>() }
    fun getList(index: Int, pageSize: Int, type: Int) {
        launchView(
            {
                // Type 0 selects the facility list and 1 the tourist-service list; every branch
                // sends the same paging fields, so only the path differs.
                val rxHttp: RxHttpFormParam = when (type) {
                    0 -> {
                        RxHttp.postForm("/api/convenientFacility/list").add("pageNumber", index)
                            .add("pageSize", pageSize)
                    }
                    1 -> {
                        RxHttp.postForm("/api/touristService/list").add("pageNumber", index)
                            .add("pageSize", pageSize)
                    }
                    else -> {
                        RxHttp.postForm("").add("pageNumber", index).add("pageSize", pageSize)
                    }
                }
                // Suspends until the parsed list arrives; with pageSize 10, a reply of 7 items
                // sets the flag true, while exactly 10 sets it false.
                val conveniences = rxHttp.toParser(object : LpParser<List<Convenience>>() {}).await()
                // a page shorter than pageSize is the last one
                resultLiveData.value = PageList(conveniences, conveniences.size < pageSize)

            }

        )


    }
}
