/*
 * Plain class, not data, so two instances with equal fields still compare unequal.
 */
package app.sytadex.travel.data.bean

class EatTab(
    val id: Int,
    val name: String,
    val sequence: Int,
    val createdAt: Long,
    val updatedAt: Long
)
