/*
 * The select setter notifies bound views; @get:JvmName makes the Java getter isSelect.
 */
package app.sytadex.travel.data.bean

import androidx.databinding.BaseObservable

class TravelCategory(
    val id: Int,
    val name: String
) : BaseObservable() {
    @get:JvmName("isSelect")
    var select = false
        set(value) {
            field = value
            notifyChange()
        }
}
