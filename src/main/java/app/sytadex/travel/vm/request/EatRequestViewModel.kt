/*
 * Loads every restaurant tag, puts a local "全部" tab in front of them, and publishes the combined
 * list through LiveData for the tab UI.
 */
package app.sytadex.travel.vm.request

import androidx.lifecycle.MutableLiveData
import app.sytadex.commonlibrary.ext.launch
import app.sytadex.commonlibrary.vm.BaseViewModel
import app.sytadex.travel.data.bean.EatTab
import rxhttp.toLpResponse
import rxhttp.wrapper.param.RxHttp

class EatRequestViewModel : BaseViewModel() {

    val eatTabResultLiveData by lazy { MutableLiveData<List<EatTab>>() }

    fun getTab() {
        launch {
            // If the request fails, await throws, so the list below is not built and observers
            // keep the previous value.
            val result = RxHttp.postForm("/api/restaurantTag/listAll")
                .toLpResponse<List<EatTab>>()
                .await()
            // An "all" tab always comes first, before the tags from the server
            val newList = ArrayList<EatTab>()
            newList.add(EatTab(-1, "全部", -1, 1, 1))
            // A new list is built because result is typed as a read-only List, which cannot have
            // the extra tab inserted into it.
            newList.addAll(result)
            eatTabResultLiveData.value = newList
        }
    }

}
