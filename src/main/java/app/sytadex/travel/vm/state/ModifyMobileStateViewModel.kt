/*
 * Holds the change-mobile form's number, hint and code fields plus an isVerify flag.
 */
package app.sytadex.travel.vm.state

import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

class ModifyMobileStateViewModel : ViewModel() {
    val isVerify = MediatorLiveData<Boolean>()
    val mobile = ObservableField<String>("")
    val mobileHint = ObservableField<String>("请输入新的手机号")
    val code = ObservableField<String>("")

    /**
     * Gives isVerify an initial false, so observers do not start from null.
     */
    init {
        isVerify.value = false
    }
}
