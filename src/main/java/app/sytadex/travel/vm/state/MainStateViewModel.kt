/*
 * Holds main-screen state: a playing flag starting false, a name LiveData starting null, and
 * bindable test coordinates.
 */
package app.sytadex.travel.vm.state

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MainStateViewModel : ViewModel() {

    companion object {
        /**
         * Fixed coordinate constants, kept separate from the testLat and testLng defaults below.
         */
        const val LAT = 34.208423

        const val LNG = 108.769552
    }


    val isPlaying = ObservableField<Boolean>(false)
    val name = MutableLiveData<String>(null)

    val testLat: ObservableField<Double> = ObservableField(34.204315)
    val testLng: ObservableField<Double> = ObservableField(108.772791)

}
