/*
 * Shows a scenic-area map as a hosted Tencent map with a downloaded ground image, category
 * markers, queue-count markers and hidden audio circles, and plays location-based audio guides.
 * After the storage permission is granted it requests location through the event bus; results
 * arrive through an observer that is registered forever and filtered by this fragment's simple
 * name. Server data comes in through LiveData streams observed in createObserver. The area polygon
 * and bounds must be built before the map image is applied, and later LiveData handlers use that
 * polygon to filter points. The state view model holds shared playback, dialog and location state,
 * which helper click classes also read through the internal members.
 */
package app.sytadex.travel.fragment.home

import android.Manifest
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.sytadex.travel.R
import app.sytadex.travel.data.LocationResult
import app.sytadex.travel.data.StateData
import app.sytadex.travel.data.bean.MapMenu
import app.sytadex.travel.data.bean.TravelRoute
import app.sytadex.travel.data.bean.TravelVoice
import app.sytadex.travel.databinding.FragmentTravelBinding
import app.sytadex.travel.event.MediaPlayerEvent
import app.sytadex.travel.event.RequestLocationEvent
import app.sytadex.travel.ext.back
import app.sytadex.travel.ext.clickType
import app.sytadex.travel.ext.nav
import app.sytadex.travel.ext.showNav
import app.sytadex.travel.fragment.WebFragmentArgs
import app.sytadex.travel.fragment.base.LisperFragment
import app.sytadex.travel.vm.request.TravelRequestViewModel
import app.sytadex.travel.vm.state.TravelStateViewModel
import app.sytadex.travel.widget.BoldTextView
import app.sytadex.travel.widget.dialog.MessageDialog
import app.sytadex.travel.widget.dialog.NoLocationDialog
import app.sytadex.travel.widget.dialog.TravelDialog
import app.sytadex.travel.worker.StatisticsClickWorker
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.drake.brv.utils.*
import com.drake.logcat.LogCat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jeremyliao.liveeventbus.LiveEventBus
import com.permissionx.guolindev.PermissionX
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.UiSettings
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions
import com.tencent.tencentmap.mapsdk.maps.model.GroundOverlayOptions
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.maps.model.Polygon
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions
import com.tencent.tencentmap.mapsdk.maps.model.RestrictBoundsFitMode
import java.io.File
import kotlinx.coroutines.launch

class TravelFragment : LisperFragment<TravelRequestViewModel, FragmentTravelBinding>() {
    /**
     * Scoped to this fragment, so the voice list, circles and playback flags live as long as the
     * fragment and outlive view recreation.
     */
    internal val travelStateViewModel: TravelStateViewModel by viewModels()
    private var mMap: TencentMap? = null
    /**
     * Assigned only when the area info arrives (352); the bitmap observer reads it at 381, so a
     * bitmap must never be delivered before the area info.
     */
    private lateinit var latLngBounds: LatLngBounds.Builder
    /**
     * Internal so the helper click classes, which receive this fragment, can reach the markers;
     * showAllMarkers fits the camera to every entry.
     */
    internal val markers = mutableListOf<Marker>()
    private var locationMarker: Marker? = null
    /**
     * Invisible area outline, used only for contains checks on menu points, ship points and the
     * user's location.
     */
    internal var polygon: Polygon? = null
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    private var uiSettings: UiSettings? = null

    /**
     * Indexed by the index that menuLiveData delivers, so its order must match mapMenu; for
     * example index 1 gives the ship marker icon for the ship menu entry.
     */
    private val markerIcons = listOf(
        R.mipmap.ic_marker_eat,
        R.mipmap.ic_marker_ship_1,
        R.mipmap.ic_marker_park,
        R.mipmap.ic_marker_in_out,
        R.mipmap.ic_marker_travel,
        R.mipmap.ic_marker_room,
        R.mipmap.ic_marker_center,
        R.mipmap.ic_marker_ride
    )

    /**
     * Grid entries in the same order as markerIcons; its position 4 is the index checked at 214 to
     * make voice markers clickable.
     */
    private val mapMenu = mutableListOf(
        MapMenu(R.mipmap.ic_map_eat, R.string.map_eat),
        MapMenu(R.mipmap.ic_map_ship, R.string.map_ship),
        MapMenu(R.mipmap.ic_map_park, R.string.map_park),
        MapMenu(R.mipmap.ic_map_in_out, R.string.map_in_out),
        MapMenu(R.mipmap.ic_map_travel, R.string.map_travel),
        MapMenu(R.mipmap.ic_map_room, R.string.map_room),
        MapMenu(R.mipmap.ic_map_center, R.string.map_center),
        MapMenu(R.mipmap.ic_map_ride, R.string.map_ride)
    )

    override fun getLayoutId(): Int = R.layout.fragment_travel

    /**
     * Sets up the permission flow, the menu and route lists, the bottom sheet, the debounced
     * buttons, the map listeners and the loading state; the data itself is fetched later by
     * lazyLoad.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setTitle(R.string.travel)
        // 请求权限
        activity?.let { ctx ->
            MessageDialog.Builder(ctx, {
                // Declining the explanation dialog leaves the screen, because the map image needs
                // storage access.
                back()
            }, {
                PermissionX.init(this)
                    .permissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    .onExplainRequestReason { scope, deniedList ->
                        scope.showRequestReasonDialog(
                            deniedList,
                            "应用显示2D地图需要您同意一下权限才能使用",
                            "允许",
                            "拒绝"
                        )
                    }
                    .request { allGranted, _, _ ->
                        if (!allGranted) {
                            // Any denied storage permission also leaves the screen.
                            back()
                        } else {
                            LogCat.e("权限通过 开始定位")
                            // The fragment's simple name acts as a tag; locationObserver only
                            // accepts results carrying the same name, and onDestroy posts STOP
                            // with it.
                            LiveEventBus.get<RequestLocationEvent>("RequestLocationEvent")
                                .post(RequestLocationEvent(TravelFragment::class.java.simpleName))
                        }
                    }
            })
                .setMessage("为了更好的使用2D地图图片显示功能，需要申请存储权限; 为了提供景区游览服务，需要申请定位权限")
                .show()
        }
        // Four-column menu grid; item clicks go to TravelFragmentMenuClick, which gets this
        // fragment so it can work on the map state.
        binding.recycleView.grid(4).divider(TravelFragmentMenuDivider).setup {
            addType<MapMenu>(R.layout.item_map)
            onClick(R.id.item, block = TravelFragmentMenuClick(this@TravelFragment))
        }.models = mapMenu
        // Route list whose models are set at 366 once routeLiveData delivers.
        binding.mapTypeRecycle.linear().divider(TravelFragmentMapTypeDivider).setup {
            addType<TravelRoute>(R.layout.item_map_travel_type)
            onClick(R.id.tv_travel, block = TravelFragmentRouteClick(this@TravelFragment))
        }

        // 获取BottomSheetBehavior实例
        bottomSheetBehavior = BottomSheetBehavior.from(binding.conBottom)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        // The collapsed height is the sheet minus the menu grid, so collapsing hides exactly the
        // grid; it is recalculated at 367 after routes change the sheet's height.
        bottomSheetBehavior.peekHeight =
            SizeUtils.getMeasuredHeight(binding.conBottom) - SizeUtils.getMeasuredHeight(binding.recycleView)
        ClickUtils.applySingleDebouncing(
            arrayOf(binding.view, binding.ivArrow, binding.ivLocation, binding.ivPlay, binding.ivWorld)
        ) {
            // All five buttons do nothing until the first map bitmap has been applied and
            // mapIsLoad was set at 387.
            if (travelStateViewModel.mapIsLoad.get() == false) return@applySingleDebouncing
            when (it) {
                binding.view, binding.ivArrow -> {
                    // The bar and the arrow toggle between expanded and collapsed; any other
                    // state, such as dragging, counts as expanded and collapses.
                    if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    } else {
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }

                binding.ivLocation -> {
                    // isShowDialog stays true while the last fix was outside the area (623), so
                    // centring on the user is refused with the same warning dialog.
                    if (travelStateViewModel.isShowDialog.value == true) {
                        // 提示内容
                        NoLocationDialog.Builder(requireActivity())
                            .setTitle("当前位置不在景区范围内!")
                            .create()
                            .show()
                        return@applySingleDebouncing
                    }
                    // Moves straight to the last accepted fix at zoom 16; if no fix has arrived
                    // yet, nothing happens.
                    travelStateViewModel.location.value?.let {
                        mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(it.latitude, it.longitude), 16f))
                    }
                }

                binding.ivPlay -> {
                    // 切换自动播放状态
                    if (travelStateViewModel.isShowDialog.value == true) {
                        // 提示内容
                        NoLocationDialog.Builder(requireActivity())
                            .setTitle("当前位置不在景区范围内!")
                            .create()
                            .show()
                        return@applySingleDebouncing
                    }
                    // Flips auto-play; the value must already be non-null, as the non-null
                    // assertion requires.
                    travelStateViewModel.playState.value =
                        !travelStateViewModel.playState.value!!
                    // The observer is dropped and re-added on every tap, so only one copy reacts;
                    // LiveData delivers the new value to it at once, which updates the button and
                    // either records the click statistic or clears the path and stops playback.
                    travelStateViewModel.playState.removeObservers(viewLifecycleOwner)
                    travelStateViewModel.playState.observe(viewLifecycleOwner) {
                        binding.ivPlay.isSelected = it
                        if (it) {
                            clickType(StatisticsClickWorker.CLICK_OPP)
                        } else {
                            travelStateViewModel.mapVoicePath.value = null
                            // 发送停止播放事件
                            LiveEventBus.get<MediaPlayerEvent>("MediaPlayerEvent")
                                .post(MediaPlayerEvent(null, MediaPlayerEvent.END))
                        }
                    }
                }

                // Stops auto-play and any audio before leaving for the web page, so playback does
                // not continue behind it.
                binding.ivWorld -> {
                    travelStateViewModel.playState.value = false
                    travelStateViewModel.mapVoicePath.value = null
                    LiveEventBus.get<MediaPlayerEvent>("MediaPlayerEvent")
                        .post(MediaPlayerEvent(null, MediaPlayerEvent.END))
                    nav(R.id.action_travelFragment_to_webFragment, WebFragmentArgs("", "https://720yun.com/t/4evktyiwzqh?scene_id=71811595").toBundle())
                }
            }
        }

        binding.mapView?.run {
            mMap = this.map
            mMap?.let { tencentMap ->
                tencentMap.setPoisEnabled(false)
                // 监听点击覆盖物的点击事件
                tencentMap.setOnMarkerClickListener { marker ->
                    if (travelStateViewModel.selectMenuIndex.get() == 4) {
                        // 判断tag对象
                        marker.tag?.let { tag ->
                            if (tag is TravelVoice) {
                                LogCat.e(tag.id.toString())
                                // 通过 id 获取到 travelVoiceList 对应的item:TravelVoice
                                val item = travelStateViewModel.travelVoiceList.first { it.id == tag.id }
                                TravelDialog.Builder(
                                    requireActivity(),
                                    TravelFragmentNavClick(this@TravelFragment, item)
                                )
                                    .setVoice(item)
                                    .setViewModel(travelStateViewModel, viewLifecycleOwner)
                                    .create()
                                    .show()
                            }
                        }
                    }
                    // Returning false does not consume the click, so the map's default marker
                    // handling still runs.
                    false
                }
                // 设置咨询窗口样式
                tencentMap.setInfoWindowAdapter(object : TencentMap.InfoWindowAdapter {
                    // 设置咨询窗口为自定义View
                    override fun getInfoWindow(marker: Marker): View {
                        // Every info window uses the same inflated layout and ignores the marker;
                        // returning null from getInfoContents leaves the content to this custom
                        // view.
                        val infoWindow: View =
                            LayoutInflater.from(requireActivity()).inflate(R.layout.layout_info_window, null)
                        return infoWindow
                    }

                    // 设置咨询窗口内容
                    override fun getInfoContents(marker: Marker): View? {
                        return null
                    }
                })
                tencentMap.setOnInfoWindowClickListener(object : TencentMap.OnInfoWindowClickListener {
                    override fun onInfoWindowClickLocation(
                        point: Int,
                        x: Int,
                        y: Int,
                        latLng: Int
                    ) {
                    }

                    // Tapping an info window starts navigation to the marker's position; markers
                    // carrying a voice have info windows disabled at 488, so this path never
                    // starts from them.
                    override fun onInfoWindowClick(marker: Marker) {
                        showNav(
                            "目的地",
                            marker.position.latitude,
                            marker.position.longitude,
                            false
                        )
                    }
                })
            }
            // Turns off zoom buttons, rotation, tilt and the built-in location button; the
            // location action is provided by ivLocation instead.
            uiSettings = mMap!!.uiSettings
            uiSettings?.apply {
                setZoomControlsEnabled(false)
                setRotateGesturesEnabled(false)
                setTiltGesturesEnabled(false)
                setMyLocationButtonEnabled(false)
            }
            mMap?.addOnMapLoadedCallback {
                // The minimum zoom is applied again once the map reports it has loaded; 360 sets
                // it after the area bounds too.
                mMap?.setMinZoomLevel(15)
            }
        }

        // 设置 State 布局并显示加载中
        binding.stateLayout.apply {
            // The state layout shows a loading view until the first bitmap calls showContent at
            // 388; its refresh action simply requests the map info again.
            showLoading(StateData(-1, getString(R.string.map_loading)))
            onRefresh {
                viewModel.getMapInfo()
            }
        }
    }

    override fun lazyLoad() {
        // Starts the request chain; every result comes back through the LiveData observed in
        // createObserver.
        viewModel.getMapInfo()
    }

    override fun showErrorMsg(msg: String) {
        // Before the map has loaded, an error replaces the whole screen with a retryable error
        // state; afterwards the base class handles it.
        if (travelStateViewModel.mapIsLoad.get() == false) binding.stateLayout.showError(StateData(R.drawable.ic_error, msg))
        else super.showErrorMsg(msg)
    }

    override fun onStart() {
        super.onStart()
        // The map view does not follow the fragment lifecycle by itself, so each callback is
        // forwarded to it.
        binding.mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    override fun onResume() {
        super.onResume()
        LogCat.e("onResume")
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        LogCat.e("onPause")
        binding.mapView.onPause()
    }

    override fun onDestroyView() {
        // observeForever is not tied to any lifecycle, so the observer must be removed by hand or
        // it keeps calling into a dead view.
        appDataViewModel.locationResult.removeObserver(locationObserver)
        // The bitmap is recycled and nulled together, so a recreated view never receives a
        // recycled bitmap through the bitmap observer.
        travelStateViewModel.bitmap.value?.run {
            if (!this.isRecycled) {
                LogCat.d("释放位图")
                travelStateViewModel.bitmap.value?.recycle()
                travelStateViewModel.bitmap.value = null
            }
        }
        mMap?.run {
            clearCache()
            clearAllOverlays()
        }
        // The map view is destroyed before super, while the binding is still usable.
        binding.mapView.onDestroy()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any audio and releases the location request tagged with this fragment's name,
        // pairing with the start at 123; removing the observer again does nothing if onDestroyView
        // already did it.
        LiveEventBus.get<MediaPlayerEvent>("MediaPlayerEvent")
            .post(MediaPlayerEvent(null, MediaPlayerEvent.END))
        appDataViewModel.locationResult.removeObserver(locationObserver)
        // 发送释放请求
        LiveEventBus.get<RequestLocationEvent>("RequestLocationEvent")
            .post(RequestLocationEvent(TravelFragment::class.java.simpleName, RequestLocationEvent.STOP))

    }

    override fun createObserver() {
        // Builds the hidden area polygon and the bounds from the same vertices, limits the camera
        // to those bounds, and only then sets the image path, so latLngBounds exists before the
        // bitmap observer runs.
        viewModel.kmcInfoLiveData.observe(viewLifecycleOwner) {
            // 设置多边形
            val polygonOptions = PolygonOptions()
            polygonOptions.visible(false)
            latLngBounds = LatLngBounds.builder()
            it.lngLats.forEach { lngLat ->
                latLngBounds.include(LatLng(lngLat.lat.toDouble(), lngLat.lng.toDouble()))
                polygonOptions.add(LatLng(lngLat.lat.toDouble(), lngLat.lng.toDouble()))
            }
            //腾讯地图添加限制地图可视范围:
            mMap?.setRestrictBounds(latLngBounds.build(), RestrictBoundsFitMode.FIT_HEIGHT)
            //设置地图最小级别
            mMap?.setMinZoomLevel(15);
            polygon = mMap?.addPolygon(polygonOptions)
            LogCat.e("设置默认地图图片")
            travelStateViewModel.mapImagePath.value = it.travelPageImgpath
        }
        viewModel.routeLiveData.observe(viewLifecycleOwner) {
            // Setting the routes changes the sheet height, so the peek height is recalculated from
            // the new measurements.
            binding.mapTypeRecycle.models = it
            bottomSheetBehavior.peekHeight =
                SizeUtils.getMeasuredHeight(binding.conBottom) - SizeUtils.getMeasuredHeight(binding.recycleView)
        }
        travelStateViewModel.mapImagePath.observe(viewLifecycleOwner) {
            LogCat.e("设置地图图片地址$it")
            // A null or empty path shows the load error; onLoadFailed sets an empty path (537),
            // which comes back through this branch.
            if (!it.isNullOrEmpty()) downloadImage(it)
            else showErrorMsg("加载地图出错")
        }
        travelStateViewModel.bitmap.observe(viewLifecycleOwner) {
            LogCat.e("设置地图图片")
            // Removes all existing overlays and stretches the bitmap over the area bounds.
            mMap?.clearAllOverlays()
            mMap?.addGroundOverlay(
                GroundOverlayOptions()
                    .bitmap(BitmapDescriptorFactory.fromBitmap(it))
                    .latLngBounds(latLngBounds.build())
            )
            // 设置中心点
            if (travelStateViewModel.mapIsLoad.get() == false) {
                LogCat.e("设置中心点")
                mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(34.209091, 108.775000), 15f))
                travelStateViewModel.mapIsLoad.set(true)
                binding.stateLayout.showContent()
            }
        }
        viewModel.menuLiveData.observe(viewLifecycleOwner) {
            it.lnglats.forEach { lngLat ->
                val latLng = LatLng(lngLat.lat.toDouble(), lngLat.lng.toDouble())
                // Points outside the polygon are dropped; if the area info has not arrived yet,
                // polygon is null and every point is dropped.
                if (polygon?.contains(latLng) == true) addMarker(latLng, markerIcons[it.index])
            }
            showAllMarkers()
        }
        viewModel.shipLiveData.observe(viewLifecycleOwner) {
            it.forEach { ship ->
                val latLng = LatLng(ship.lat.toDouble(), ship.lng.toDouble())
                if (polygon?.contains(latLng) == true) {
                    // Each ship marker is a view built from the ship's name and waiting count,
                    // rendered into the marker icon.
                    val view = View.inflate(requireActivity(), R.layout.layout_marker, null)
                    view.findViewById<BoldTextView>(R.id.tv_title).text = ship.name
                    view.findViewById<BoldTextView>(R.id.tv_sum).text = "等待人数 ${ship.num}"
                    addMarker(latLng, view)
                }
            }
            showAllMarkers()
        }
        // Replaces the voice list and rebuilds one hidden circle per voice in the same order, so
        // circlesTravelVoice[i] matches travelVoiceList[i]; getRangePoint relies on that pairing.
        viewModel.travelLiveData.observe(viewLifecycleOwner) {
            travelStateViewModel.travelVoiceList.clear()
            travelStateViewModel.travelVoiceList.addAll(it)
            travelStateViewModel.circlesTravelVoice.clear()
            travelStateViewModel.travelVoiceList.forEach { item ->
                mMap?.let {
                    val circle = it.addCircle(
                        CircleOptions()
                            .center(LatLng(item.lat, item.lng))
                            .radius(item.range.toDouble())
                            .visible(false)
                    )
                    travelStateViewModel.circlesTravelVoice.add(
                        circle
                    )
                }
            }
        }
        // 监听播放事件
        LiveEventBus.get<MediaPlayerEvent>("MediaPlayerEvent")
            .observe(viewLifecycleOwner) {
                // AUTO_END marks the clip as finished, so getRangePoint may move on to another
                // clip in overlapping circles; every event resets the dialog's play state.
                if (it.status == MediaPlayerEvent.AUTO_END) {
                    LogCat.e("自动播放完成")
                    travelStateViewModel.isAutoEnd.value = true
                }
                travelStateViewModel.dialogPlayState.value = false
            }
        // Registered forever so fixes keep arriving while the view is stopped; removal happens in
        // onDestroyView and onDestroy.
        appDataViewModel.locationResult.observeForever(locationObserver)
    }

    /**
     * 添加定位图标
     */
    private fun addLocationMarker(latLng: LatLng) {
        // Removes the previous marker first, so at most one location marker is on the map.
        locationMarker?.remove()
        locationMarker = mMap?.addMarker(
            MarkerOptions(latLng)
                .icon(
                    BitmapDescriptorFactory.fromView(
                        View.inflate(
                            requireActivity(),
                            R.layout.layout_location_marker,
                            null
                        )
                    )
                )
                .infoWindowEnable(false)
        )
    }


    /**
     * 添加marker
     */
    private fun addMarker(latLng: LatLng, resId: Int) {
        // Icon markers get no tag, so the voice-dialog click path at 217 ignores them.
        mMap?.let {
            // 创建markerOptions 用于设置 marker 的显示属性
            val marker = it.addMarker(
                MarkerOptions()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(resId))
            )
            marker?.let {
                markers.add(marker)
            }
        }
    }

    /**
     * 添加marker 并设置点点击事件
     */
    internal fun addMarker(latLng: LatLng, view: View, travelVoice: TravelVoice? = null) {
        // The tag is set only when a voice is given, and those markers have their info window
        // turned off so that a click leads to the voice dialog instead of navigation.
        mMap?.let {
            // 创建markerOptions 用于设置 marker 的显示属性
            val marker = it.addMarker(
                MarkerOptions()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromView(view))
                    .infoWindowEnable(travelVoice == null)
            )
            marker?.let {
                // 如果传入了voice并添加到 marker 标签
                if (travelVoice != null) {
                    marker.tag = travelVoice
                }
                markers.add(marker)
            }
        }
    }

    /**
     * 遍历所有marker 添加到 bound 实现缩放到刚好包裹所有 marker
     */
    internal fun showAllMarkers() {
        // Fits the camera to the box around every tracked marker with 60 px of padding.
        var builder = LatLngBounds.builder()
        markers.forEach {
            builder.include(it.position)
        }
        mMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 60))
    }

    /**
     * 下载地图图片
     */
    private fun downloadImage(path: String) {
        // 创建文件夹
        val file = File("${PathUtils.getExternalAppDataPath()}${File.separator}map_route")
        // Images are cached in a map_route folder under the external app data path, keyed by the
        // file name taken from the URL.
        if (!file.exists()) file.mkdirs()
        val imageFile = File(file, FileUtils.getFileName(path))
        // On a cache miss Glide fetches the image and TravelFragmentSaveMapImage is launched in
        // lifecycleScope with the drawable, the target file and this fragment; on a hit the bitmap
        // is read straight from disk and set on the view model.
        if (!imageFile.exists()) {
            Glide.with(this).load(path)
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        lifecycleScope.launch(
                            block = TravelFragmentSaveMapImage(
                                resource,
                                imageFile,
                                this@TravelFragment
                            )
                        )
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        // Clearing the path sends the observer at 370 into its error branch as
                        // well.
                        travelStateViewModel.mapImagePath.value = ""
                        showErrorMsg("加载地图出错")
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        } else
        // 文件存在直接读取位图
            travelStateViewModel.bitmap.value = ImageUtils.getBitmap(imageFile.absolutePath)
    }

    /**
     * 获取音频播放点
     */
    private fun getRangePoint(): String? {
        // 当前位置所在区域内的音频
        val itemList = mutableListOf<TravelVoice>()
        // Set when a circle containing the user belongs to the clip that is currently playing.
        var playState = false
        travelStateViewModel.location.value?.let { locationResult ->
            travelStateViewModel.circlesTravelVoice.forEachIndexed { index, circle ->
                LogCat.e("开始遍历")
                // 判断当前点是否在音频区域内
                if (circle.contains(LatLng(locationResult.latitude, locationResult.longitude))) {
                    // 在音频内则获取到对应的 TravelVoice 添加到列表中
                    val item = travelStateViewModel.travelVoiceList[index]
                    // Example: the user is inside circles 0 and 2 while clip 0 plays; if isAutoEnd
                    // is true the result is clip 2's path, otherwise null so that clip 0 keeps
                    // playing; with nothing playing it returns clip 0's path.
                    itemList.add(item)
                    // 如果此刻在播放当前音频则说明此音频正在播放中
                    if (travelStateViewModel.mapVoicePath.value != null && travelStateViewModel.mapVoicePath.value == item.voicePath) {
                        playState = true
                    }
                }
            }
        }
        // 区域中有一个音频则直接播放
        if (itemList.size == 1) {
            // A single containing circle always returns its clip, and locationObserver skips it
            // when it equals the current path.
            return itemList.first().voicePath
        } else if (itemList.size > 1) {
            // 有多个音频判断播放状态，如果有音频正在播放则判断自动播放状态结束
            return if (playState) {
                // 自动播放结束则从区域内音频中找到下一个不同的音频，否则返回空
                if (travelStateViewModel.isAutoEnd.value == true) {
                    itemList.first { it.voicePath != travelStateViewModel.mapVoicePath.value }.voicePath
                } else {
                    null
                }

            } else {
                // 没有音频在播放
                return itemList.first().voicePath
            }
        } else return null
    }

    /**
     * Accepts fixes only when neither coordinate truncates to -1 and the result's name matches
     * this fragment's simple name.
     */
    private val locationObserver = Observer<LocationResult> {
        if (it.latitude.toInt() != -1 && it.longitude.toInt() != -1 && TravelFragment::class.java.simpleName == it.name) {
            travelStateViewModel.location.value = it
            addLocationMarker(LatLng(it.latitude, it.longitude))
            // The playState assertion expects the value to be set; with auto-play on, START is
            // posted only when the chosen path differs from the current one, so repeated fixes in
            // the same circle do not restart the clip.
            if (travelStateViewModel.playState.value!!) {
                val path = getRangePoint()
                LogCat.e("音频地址-- ${path ?: "无"}")
                if (path != null && path != travelStateViewModel.mapVoicePath.value) {
                    travelStateViewModel.mapVoicePath.value = path
                    travelStateViewModel.isAutoEnd.value = false
                    LogCat.e("发送播放通知")
                    // 发送播放事件
                    LiveEventBus.get<MediaPlayerEvent>("MediaPlayerEvent")
                        .post(
                            MediaPlayerEvent(
                                path,
                                MediaPlayerEvent.START
                            )
                        )
                }
            }
            // Nothing is checked until the polygon exists.
            polygon?.let { area ->
                if (!area.contains(
                        LatLng(
                            it.latitude,
                            it.longitude
                        )
                    )
                ) {
                    LogCat.e("不在区域内")
                    // 发送弹窗
                    if (travelStateViewModel.isShowDialog.value == false && travelStateViewModel.mapIsLoad.get() == true) {
                        travelStateViewModel.isShowDialog.value = true
                        // 判断appUtils 当前是否显示在前台
                        if (AppUtils.isAppForeground()) {
                            // 提示内容
                            NoLocationDialog.Builder(requireActivity())
                                .setTitle("当前位置不在景区范围内!")
                                .create()
                                .show()
                        }
                    }
                } else {
                    LogCat.e("在区域内")
                    // Re-entering the area clears the flag, which unlocks the location and play
                    // buttons and lets the next exit warn again.
                    travelStateViewModel.isShowDialog.value = false
                    // 更新状态
                    travelStateViewModel.isLocationSuccess.set(true)

                }
            }
        }
    }
}
