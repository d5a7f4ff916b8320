/*
 * Holds one lifecycle-aware play flag that starts as false.
 */
package app.sytadex.travel.vm.state

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TravelPointDetailStateViewModel : ViewModel() {

  val playState: MutableLiveData<Boolean> = MutableLiveData(false)
}
