/*
 * Holds one restaurant image record, with its sequence and creation and update times.
 */
package app.sytadex.travel.data.bean

data class Img(
    val createdAt: Long,
    val id: Int,
    val img: String,
    val restaurantId: Int,
    val restaurantImgPath: String,
    val restaurantName: Any,
    val sequence: Int,
    val updatedAt: Long
)
