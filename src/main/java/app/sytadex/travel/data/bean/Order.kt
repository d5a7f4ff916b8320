/*
 * Holds one ticket order as plain values; only used can be reassigned after construction.
 */
package app.sytadex.travel.data.bean

data class Order(
    val createdAt: String,
    val id: Int,
    val imgPath: String,
    val name: String,
    val num: Int,
    val price: String,
    val ticketTypeName: String,
    var used: String,
    val phone: String
)
