/*
 * Immutable search entry whose distance is kept as a String, not a number, beside int type and
 * recordId.
 */
package app.sytadex.travel.data.bean

data class HomeSearch(
    val distance: String,
    val id: Int,
    val imgPath: String,
    val name: String,
    val type: Int,
    val recordId: Int
)
