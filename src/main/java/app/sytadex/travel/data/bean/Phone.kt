/*
 * Holds a phone number tied to a restaurant by id, with Long timestamps.
 */
package app.sytadex.travel.data.bean

data class Phone(
    val createdAt: Long,
    val id: Int,
    val phone: String,
    val restaurantId: Int,
    val restaurantName: Any,
    val updatedAt: Long
)
