/*
 * Immutable value holder for a notice's id, title and text content.
 */
package app.sytadex.travel.data.bean

data class HomeNotice(
    val content: String,
    val id: Int,
    val title: String
)
