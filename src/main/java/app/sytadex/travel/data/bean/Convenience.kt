/*
 * Immutable value with a name, an intro, an optional image path and its width and height.
 */
package app.sytadex.travel.data.bean

data class Convenience(
        val id: Int,
        val imgPath: String?,
        val intro: String,
        val name: String,
        val width: Int,
        val height: Int
)
