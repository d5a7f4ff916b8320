/*
 * Fetches one page of parking records per call and publishes it through resultLiveData.
 */
package app.sytadex.travel.vm.request

import androidx.lifecycle.MutableLiveData
import app.sytadex.commonlibrary.ext.launchView
import app.sytadex.commonlibrary.vm.BaseViewModel
import app.sytadex.netlibrary.parse.LpParser
import app.sytadex.netlibrary.response.PageList
import app.sytadex.travel.data.bean.Park
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class ParkRequestViewModel : BaseViewModel() {

    val resultLiveData: MutableLiveData<PageList<Park>> by lazy {
        MutableLiveData<PageList<Park>>()
    }

    fun getList(pageNumber: Int) {
        launchView({
            RxHttp.postForm("/api/parking/list")
                .add("pageNumber", pageNumber)
                .add("pageSize", 20)
                .toParser(object : LpParser<List<Park>>() {})
                .await()
                .also {
                    // The flag is true when fewer than the requested 20 records arrive. For
                    // example, 7 records gives true, which marks this page as short.
                    resultLiveData.value = PageList(it, it.size < 20)
                }
        })
    }
}
