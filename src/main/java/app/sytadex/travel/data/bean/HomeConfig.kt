/*
 * Immutable pair of image path strings, compared by value as a data class.
 */
package app.sytadex.travel.data.bean

data class HomeConfig(
    val parkingRecordImgPath: String,
    val tourismStrategyImgPath: String
)
