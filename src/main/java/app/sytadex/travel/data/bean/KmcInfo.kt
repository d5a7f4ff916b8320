/*
 * Groups coordinate points with an optional travel page image path.
 */
package app.sytadex.travel.data.bean

data class KmcInfo(
        val lngLats: List<MyLngLat>,
        val travelPageImgpath: String?
)
