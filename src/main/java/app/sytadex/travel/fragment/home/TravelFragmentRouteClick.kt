/*
 * Handles taps on the route list once the map image has loaded. A route whose imgPath differs from
 * the current mapImagePath resets selectMenuIndex to -1 and publishes that imgPath. Tapping the
 * route already shown changes nothing.
 */
package app.sytadex.travel.fragment.home

import app.sytadex.travel.data.bean.TravelRoute
import com.drake.brv.BindingAdapter

internal class TravelFragmentRouteClick(
    private val travelFragment: TravelFragment
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        //加载图片成功才可以使用菜单
        if (travelFragment.travelStateViewModel.mapIsLoad.get() == false) return
        if (travelFragment.travelStateViewModel.mapImagePath.value != holder.getModel<TravelRoute>().imgPath) {
            //取消覆盖物
            travelFragment.travelStateViewModel.selectMenuIndex.set(-1)
            //展示路线
            travelFragment.travelStateViewModel.mapImagePath.value =
                holder.getModel<TravelRoute>().imgPath
        }
    }
}
