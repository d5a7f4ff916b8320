/*
 * Holds the bind-mobile form's mobile number, verification code and token as bindable fields, all
 * starting empty.
 */
package app.sytadex.travel.vm.state

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

class BindMobileStateViewModel : ViewModel() {
    val mobile = ObservableField<String>("")
    val code = ObservableField<String>("")
    val token = ObservableField<String>("")
}
