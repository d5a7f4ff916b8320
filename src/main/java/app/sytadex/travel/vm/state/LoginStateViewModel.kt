/*
 * Holds the login form's mobile, code and agreement flag, the flag starting unchecked.
 */
package app.sytadex.travel.vm.state

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

class LoginStateViewModel : ViewModel() {
    val mobile = ObservableField<String>("")
    val code = ObservableField<String>("")
    val agree = ObservableField<Boolean>(false)
}
