/*
 * Holds one shop listing with address, distance, start and end times, cost and type.
 */
package app.sytadex.travel.data.bean

class Shop(
    val address: String,
    val distance: String,
    val endAt: String,
    val id: Int,
    val imgPath: String,
    val name: String,
    val singleCost: Double,
    val startAt: String,
    val restaurantType:Int

)
