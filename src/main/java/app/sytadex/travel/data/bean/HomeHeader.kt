/*
 * Observable header state: travelNew defaults to null and homeBanners starts as an empty list.
 */
package app.sytadex.travel.data.bean

import androidx.databinding.BaseObservable

class HomeHeader(var travelNew: TravelNew? = null) : BaseObservable() {
    var homeBanners: List<BannerBean> = arrayListOf()
}
