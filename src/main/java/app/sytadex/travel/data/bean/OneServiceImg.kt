/*
 * Holds one service image's id and its reassignable image path.
 */
package app.sytadex.travel.data.bean

data class OneServiceImg(
    val id: Int,
    var imgPath: String
)
