/*
 * Loads contact entries and a qrCode string by form POST, parses each with LpParser and publishes
 * it through its own LiveData, created on first access; the two methods are independent and can be
 * called in any order.
 */
package app.sytadex.travel.vm.request

import androidx.lifecycle.MutableLiveData
import app.sytadex.commonlibrary.ext.launch
import app.sytadex.commonlibrary.vm.BaseViewModel
import app.sytadex.netlibrary.parse.LpParser
import app.sytadex.travel.data.bean.ContactPhone
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class MineRequestViewModel : BaseViewModel() {
    val contactLiveData: MutableLiveData<List<ContactPhone>?> by lazy { MutableLiveData() }
    val attentionLiveData: MutableLiveData<String> by lazy { MutableLiveData() }
    fun getContact() {
        launch {
            // With no fallback item, a failed request throws from await, so contactLiveData is
            // left unchanged; getAttention behaves the same way.
            val contact = RxHttp.postForm("/api/contactUs/list")
                .toParser(object : LpParser<List<ContactPhone>>() {})
                .await()
            contactLiveData.value = contact
        }
    }

    fun getAttention() {
        launch {
            val attention = RxHttp.postForm("/api/aboutUs/qrCode")
                .toParser(object : LpParser<String>() {})
                .await()
            attentionLiveData.value = attention
        }
    }
}
