/*
 * Holds the publish screen's text, media list, comment tabs and a counter label starting at 0/200.
 */
package app.sytadex.travel.vm.state

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import app.sytadex.travel.data.bean.CommentTab

class PublishStateViewModel : ViewModel() {

    val content: ObservableField<String> = ObservableField("")

    /**
     * Starts with one empty-string entry, so its size is 1 before any media is added.
     */
    val picMedia = mutableListOf<Any>("")

    val commentTabs = mutableListOf<CommentTab>()

    val contextNumber: ObservableField<String> = ObservableField("0/200")


}
