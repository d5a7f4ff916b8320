/*
 * Immutable value of an id, a latitude/longitude pair, an integer range, a name, two media paths
 * and intro text.
 */
package app.sytadex.travel.data.bean

data class TravelVoice(
    val id: Int,
    val lat: Double,
    val lng: Double,
    val name: String,
    val voicePath: String,
    val range: Int,
    val imgPath: String,
    val intro: String
)
