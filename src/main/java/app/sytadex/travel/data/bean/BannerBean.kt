/*
 * Immutable value holding one banner's type, id, image, page and url, with two page codes in the
 * companion.
 */
package app.sytadex.travel.data.bean

data class BannerBean(
        val bannerType: Int,
        val id: Int,
        val img: String,
        val page: Int,
        val url: String
) {
    companion object {
        const val PAGE_HOME = 1
        const val PAGE_ENJOY = 2
    }
}
