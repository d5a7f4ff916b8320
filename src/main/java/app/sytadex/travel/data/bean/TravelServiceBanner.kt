/*
 * A plain class rather than a data class, so instances compare by identity and not by their
 * fields.
 */
package app.sytadex.travel.data.bean

class TravelServiceBanner(
    val imgPath: String,
    val id: Int
)
