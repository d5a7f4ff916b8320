/*
 * Holds one ship's id, name, count and coordinates, the coordinates kept as strings.
 */
package app.sytadex.travel.data.bean

data class ShipInfo(
    val id: Int,
    val lat: String,
    val lng: String,
    val name: String,
    val num: Int
)
