/*
 * Requests paged order lists and single order details from the server, and turns a string into a
 * QR code bitmap, handing each result to its own lazily created LiveData for observers. Both
 * fetches post a form and await a response parsed by an anonymous LpParser subclass. The anonymous
 * subclass lets the parser see the concrete generic type. The two getOrder overloads and getCode
 * share no state and can be called in any order.
 */
package app.sytadex.travel.vm.request

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.sytadex.commonlibrary.ext.launch
import app.sytadex.commonlibrary.ext.launchView
import app.sytadex.commonlibrary.vm.BaseViewModel
import app.sytadex.netlibrary.parse.LpParser
import app.sytadex.netlibrary.response.PageList
import app.sytadex.travel.data.bean.Order
import app.sytadex.travel.data.bean.OrderDetail
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class OrderRequestViewModel : BaseViewModel() {

    val orderLiveData: MutableLiveData<PageList<Order>> by lazy {
        MutableLiveData<PageList<Order>>()
    }

    fun getOrder(type: Int, pageNumber: Int) {
        launchView({
            RxHttp.postForm("/api/order/list")
                .add("used", type)
                .add("pageNumber", pageNumber)
                .add("pageSize", 20)
                .toParser(object : LpParser<List<Order>>() {})
                .await()
                .also {
                    // The second argument is true only when the page came back short. For example,
                    // 20 items gives false and 13 gives true. It must stay in step with the
                    // pageSize of 20 sent above.
                    orderLiveData.value = PageList(it, it.size < 20)
                }
        })
    }

    val orderDetailLiveData: MutableLiveData<OrderDetail> by lazy {
        MutableLiveData<OrderDetail>()
    }

    fun getOrder(id: String) {
        launch({
            RxHttp.postForm("/api/order/detail")
                .add("id", id)
                .toParser(object : LpParser<OrderDetail>() {})
                .await()
                .also {
                    orderDetailLiveData.value = it
                }
        })
    }

    val bitmapLiveData: MutableLiveData<Bitmap> by lazy {
        MutableLiveData<Bitmap>()
    }

    /**
     * Returns the Job so the caller can cancel an encoding that is no longer needed.
     */
    fun getCode(code: String, size: Int): Job {
        return viewModelScope.launch {
            // The encode runs synchronously inside a coroutine on viewModelScope, which dispatches
            // on the main thread, so setting value directly is permitted.
            QRCodeEncoder.syncEncodeQRCode(code, size).also {
                bitmapLiveData.value = it
            }
        }
    }
}
