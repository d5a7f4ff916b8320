/*
 * Holds a single dialog play flag as LiveData, initially false.
 */
package app.sytadex.travel.vm.state

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TravelServiceStateViewModel : ViewModel() {

    val dialogPlayState = MutableLiveData(false)

}
