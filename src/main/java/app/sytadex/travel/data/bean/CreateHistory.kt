/*
 * Immutable value holder for three strings; as a data class it compares by these values and offers
 * copy and toString.
 */
package app.sytadex.travel.data.bean

data class CreateHistory(
        val idNo: String,
        val phone: String,
        val username: String
)
