/*
 * Tab whose select setter calls notifyChange, so every bound view refreshes.
 */
package app.sytadex.travel.data.bean

import androidx.databinding.BaseObservable

class CommentTab(
    val id: Int,
    val name: String
) : BaseObservable() {
    var select = false
        set(value) {
            field = value
            notifyChange()
        }
}
