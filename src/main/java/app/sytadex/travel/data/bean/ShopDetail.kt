/*
 * Shop detail from the server. Because distance is declared in the body, equals, hashCode,
 * toString and copy ignore it, and it starts as null.
 */
package app.sytadex.travel.data.bean

data class ShopDetail(
    val id: Int,
    val name: String,
    val address: String,
    val lat: Double,
    val lng: Double,
    val url: String?,
    val intro: String,
    val singleCost: Double,
    val startAt: String,
    val endAt: String,
    val phones: List<Phone>?,
    val imgs: List<Img>,
    val foods: List<Food>
) {
    var distance: String? = null
}
