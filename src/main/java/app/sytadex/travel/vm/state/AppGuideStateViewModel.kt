/*
 * Holds the guide screen's countdown label, which starts at a text ending in (5).
 */
package app.sytadex.travel.vm.state

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

class AppGuideStateViewModel : ViewModel() {

    val second = ObservableField<String>("进入景区(5)")

}
