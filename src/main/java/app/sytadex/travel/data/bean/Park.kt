/*
 * Holds one park with its name, image path and numeric map coordinates.
 */
package app.sytadex.travel.data.bean

data class Park(
    val createdAt: String,
    val id: Int,
    val imgPath: String,
    val lat: Double,
    val lng: Double,
    val name: String
)
