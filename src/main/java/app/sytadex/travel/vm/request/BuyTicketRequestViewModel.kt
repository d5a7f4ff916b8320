/*
 * Loads the whole ticket list in one form POST and publishes it as a PageList flagged as the last
 * page. Paging list screens can then show it without requesting more.
 */
package app.sytadex.travel.vm.request

import androidx.lifecycle.MutableLiveData
import app.sytadex.commonlibrary.ext.launchView
import app.sytadex.commonlibrary.vm.BaseViewModel
import app.sytadex.netlibrary.parse.LpParser
import app.sytadex.netlibrary.response.PageList
import app.sytadex.travel.data.bean.BuyTicket
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class BuyTicketRequestViewModel : BaseViewModel() {
    /**
     * Created lazily; each getTicket call replaces its value with a fresh list.
     */
    val resultLiveData by lazy { MutableLiveData<PageList<BuyTicket>>() }

    fun getTicket() {
        launchView({
            val result: List<BuyTicket> =
                RxHttp.postForm("/api/ticket/list")
                    .toParser(object : LpParser<List<BuyTicket>>() {})
                    .await()
            // The ticket list is not paged, so it is always the last page
            resultLiveData.value = PageList(result, true)
        })
    }
}
