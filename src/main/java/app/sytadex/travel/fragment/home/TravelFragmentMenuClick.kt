/*
 * Handles taps on TravelFragment's menu items. Taps are ignored until the map image has loaded.
 * The handler then lines the shown map image up with kmcInfoLiveData's travelPageImgpath, clears
 * the map markers and loads content for the tapped position. Position 1 calls getShipInfo,
 * position 4 draws the already loaded voice points that lie inside the fragment's polygon, and any
 * other position requests coordinates by the menu item's string name. The chosen position is
 * stored in selectMenuIndex, and tapping the item that is already selected does nothing.
 */
package app.sytadex.travel.fragment.home

import android.view.View
import app.sytadex.travel.R
import app.sytadex.travel.data.bean.MapMenu
import app.sytadex.travel.widget.BoldTextView
import com.drake.brv.BindingAdapter
import com.drake.logcat.LogCat
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

//处理左下方滑动图标的数据显示 和位置刷新
internal class TravelFragmentMenuClick(
    private val travelFragment: TravelFragment
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        //加载图片成功才可以使用菜单
        if (travelFragment.travelStateViewModel.mapIsLoad.get() == false) return
        //因为底图可以变化 但是常用菜单是返回 如果图片变了可以设置一下 这里会导致底图变化
        if (travelFragment.travelStateViewModel.mapImagePath.value != travelFragment.viewModel.kmcInfoLiveData.value?.travelPageImgpath) {
            //这样取得是位置更新  我们应该等待数据更新后 在修改通知
            travelFragment.viewModel.kmcInfoLiveData.value?.let {
                //避免重复通知
                if (travelFragment.travelStateViewModel.mapImagePath.value != it.travelPageImgpath) {
                    // If kmcInfoLiveData holds no value, the image path is left untouched.
                    travelFragment.travelStateViewModel.mapImagePath.value = it.travelPageImgpath
                }
            }
        }
        //这个位置就是首页的index
        val selectIndex = travelFragment.travelStateViewModel.selectMenuIndex.get()
        //如果原始值为=点击的值(我们认为直接点击自己就无效) 反之生效
        if (selectIndex != holder.modelPosition) {
            LogCat.e("移除所有覆盖物")
            //移除所有覆盖物
            travelFragment.markers.forEach {
                it.remove()
            }
            if (holder.modelPosition == 1) {
                //加载舰船数据
                travelFragment.viewModel.getShipInfo()
            } else {
                if (holder.modelPosition == 4) {
                    travelFragment.travelStateViewModel.travelVoiceList.forEach {
                        //现实当前数字在的所有语音点 我们这里是数据先全部加载 所以进行过滤
                        val latLng = LatLng(it.lat, it.lng)
                        travelFragment.polygon?.let { polygon ->
                            if (polygon.contains(latLng)) {
                                val view = View.inflate(
                                    travelFragment.requireActivity(),
                                    R.layout.layout_travel, null
                                )
                                // Each marker gets its own inflated layout_travel view, with the
                                // point name in tv_title.
                                view.findViewById<BoldTextView>(R.id.tv_title).text = it.name
                                travelFragment.addMarker(latLng, view, it)
                            }
                        }
                    }
                    travelFragment.showAllMarkers()
                } else {
                    //请求数据  -》绘制数据产生覆盖物 显示 并显示为中心位置 通过模型的位置判断是哪一种
                    travelFragment.viewModel.getLngLat(
                        travelFragment.getString(holder.getModel<MapMenu>().strId),
                        holder.modelPosition
                    )
                }
                //相同内容无效 会被忽略 不影响
            }
            // For example, tapping position 2 twice loads once, because the second tap equals
            // selectMenuIndex. TravelFragmentRouteClick resets the index to -1, so after a route
            // change any menu tap loads again.
            travelFragment.travelStateViewModel.selectMenuIndex.set(holder.modelPosition)

        }
    }
}
