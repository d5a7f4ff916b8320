/*
 * Fetches one page of one-stop services with a form POST and publishes it as a PageList whose flag
 * marks the last page.
 */
package app.sytadex.travel.vm.request

import androidx.lifecycle.MutableLiveData

import app.sytadex.commonlibrary.ext.launchView
import app.sytadex.commonlibrary.vm.BaseViewModel
import app.sytadex.netlibrary.parse.LpParser
import app.sytadex.netlibrary.response.PageList
import app.sytadex.travel.data.bean.OneService

import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class OnServiceRequestViewModel : BaseViewModel() {
    val serviceLiveData by lazy { MutableLiveData<PageList<OneService>>() }
    fun getList(pageNumber: Int){
        launchView({
            // The page size sent here must match the 20 checked below. For example, 20 results
            // mean more may follow and 7 mark the end. A last page that is exactly full is only
            // seen as final once the next request returns 0.
            val data = RxHttp.postForm("/api/oneStopService/list")
                .add("pageNumber",pageNumber)
                .add("pageSize",20)
                .toParser(object : LpParser<List<OneService>>() {}).await()
            // a page shorter than the page size is the last one
            serviceLiveData.value = PageList<OneService>(data,data.size < 20)
        })
    }
}
