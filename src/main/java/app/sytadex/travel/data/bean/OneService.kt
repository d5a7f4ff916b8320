/*
 * Describes one service by id, name and intro, with its images.
 */
package app.sytadex.travel.data.bean

data class OneService(
    val id: Int,
    val imgs: List<OneServiceImg>,
    val intro: String,
    val name: String
)
