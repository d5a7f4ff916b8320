/*
 * Immutable record with two Long timestamps and a name, images, intro and sequence; fields typed
 * Any or List<Any> carry no element type, so readers must check and cast before use.
 */
package app.sytadex.travel.data.bean

data class Food(
    val createdAt: Long,
    val general: Any,
    val id: Int,
    val img: String,
    val imgPath: String,
    val imgs: List<Any>,
    val intro: String,
    val name: String,
    val originalPrice: Any,
    val presentPrice: Any,
    val sequence: Int,
    val shops: List<Any>,
    val summary: Any,
    val tags: List<Any>,
    val top: Any,
    val topSeq: Any,
    val updatedAt: Long
)
