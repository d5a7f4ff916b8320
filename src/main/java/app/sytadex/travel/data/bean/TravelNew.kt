/*
 * Immutable value pairing a string id with an image path and a title.
 */
package app.sytadex.travel.data.bean

data class TravelNew(
    val id: String,
    val imgPath: String,
    val title: String
)
