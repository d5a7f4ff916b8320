/*
 * Immutable value holding an integer id, an image path and a name.
 */
package app.sytadex.travel.data.bean

data class TravelRoute(
    val id: Int,
    val imgPath: String,
    val name: String
)
