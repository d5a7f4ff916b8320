/*
 * Holds the search result screen's keyword as a bindable field, starting empty.
 */
package app.sytadex.travel.vm.state

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

class SearchResultStateViewModel : ViewModel() {

    val keyword = ObservableField<String>("")
}
