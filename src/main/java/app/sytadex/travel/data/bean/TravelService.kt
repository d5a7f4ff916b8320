/*
 * Groups an id, a name, an image path and a list of TravelIntroduction entries.
 */
package app.sytadex.travel.data.bean

data class TravelService(
    val id: Int,
    val name: String,
    val travelIntroductionList: List<TravelIntroduction>,
    val imgPath: String
)
