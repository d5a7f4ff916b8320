/*
 * Reads stored search history once at creation and exposes it, with a flag for whether any exists,
 * as data-binding fields.
 */
package app.sytadex.travel.vm.state

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

import app.sytadex.travel.data.bean.SearchFlag
import app.sytadex.travel.utils.MMKVUtil

class SearchStateViewModel : ViewModel() {

    val keyword = ObservableField("")
    val hasHistory = ObservableField(false)
    val history = ObservableField<List<String>>()

    init {
        val historyList = arrayListOf<String>()

        // If nothing is stored under "history", the list stays empty and hasHistory is false.
        val mmp = MMKVUtil.getObject("history", SearchFlag::class.java)
        mmp?.let {
            historyList.addAll(it.flags)
        }

        hasHistory.set(historyList.isNotEmpty())
        history.set(historyList)
    }
}
