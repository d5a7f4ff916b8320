/*
 * Holds the order form's bindable state: a chosen time slot, date, visitor count and contact
 * details, plus a hasHistory flag starting false.
 */
package app.sytadex.travel.vm.state

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

class CreateOrderStateViewModel : ViewModel() {

    /**
     * There are three fixed time slots. selectTime defaults to the first, and selectNumber starts
     * at 1.
     */
    val times = mutableListOf("06:30-12:00").apply {
        add("12:00-18:00")
        add("18:00-23:00")
    }

    val selectTime: ObservableField<String> = ObservableField(times.first())
    val selectDate: ObservableField<String> = ObservableField("")
    val selectNumber: ObservableField<Int> = ObservableField(1)
    val username: ObservableField<String> = ObservableField("")
    val mobile: ObservableField<String> = ObservableField("")
    val idCard: ObservableField<String> = ObservableField("")
    val hasHistory: ObservableField<Boolean> = ObservableField(false)

}
