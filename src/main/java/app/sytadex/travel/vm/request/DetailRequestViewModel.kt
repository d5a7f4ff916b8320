/*
 * Posts a shop id as a form field to the restaurant detail endpoint and publishes the parsed
 * ShopDetail through LiveData for observers.
 */
package app.sytadex.travel.vm.request

import androidx.lifecycle.MutableLiveData
import app.sytadex.commonlibrary.ext.launch
import app.sytadex.commonlibrary.vm.BaseViewModel
import app.sytadex.travel.data.bean.ShopDetail
import rxhttp.toLpResponse
import rxhttp.wrapper.param.RxHttp

class DetailRequestViewModel : BaseViewModel() {

    /**
     * Lazy, so any observer that touches this before the first request still gets the same
     * instance the result is written to.
     */
    val resultLiveData by lazy { MutableLiveData<ShopDetail>() }

    fun getShopDetail(shopId: String) {
        launch {
            resultLiveData.value = RxHttp.postForm("/api/restaurant/detail")
                .add("id", shopId)
                .toLpResponse<ShopDetail>()
                .await()
        }
    }

}
