/*
 * Plain id and name pair, with no binding or parcel support.
 */
package app.sytadex.travel.data.bean

class Category(
    val id: Int,
    val name: String
)
