/*
 * Immutable value holder for an icon path, numeric id and name.
 */
package app.sytadex.travel.data.bean

data class HomeMenu(
    val iconPath: String,
    val id: Int,
    val name: String
)
