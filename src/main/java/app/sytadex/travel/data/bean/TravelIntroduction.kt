/*
 * Immutable name and image-path pair with data-class value equality.
 */
package app.sytadex.travel.data.bean

data class TravelIntroduction(
    val name: String,
    val imgPath: String
)
