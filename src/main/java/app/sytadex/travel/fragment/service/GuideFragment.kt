/*
 * Shows a static map with one clickable marker that opens navigation to a fixed destination.
 * initView gets the map, turns off zoom, rotate and scroll gestures, and centres the camera at
 * zoom 15. lazyLoad then adds the marker to the map stored in mMap, so it needs initView to have
 * run first. Each lifecycle step is passed on to the map view, and onDestroyView releases it.
 */
package app.sytadex.travel.fragment.service

import android.os.Bundle
import app.sytadex.commonlibrary.vm.BaseViewModel
import app.sytadex.travel.R
import app.sytadex.travel.databinding.FragmentGuideBinding
import app.sytadex.travel.ext.showNav
import app.sytadex.travel.fragment.base.LisperFragment
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.UiSettings
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions

class GuideFragment : LisperFragment<BaseViewModel, FragmentGuideBinding>() {
    private var mMap: TencentMap? = null

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(R.string.traffic_guide)

        val aMap: TencentMap = binding.mapView.getMap()
        mMap = aMap
        // If the settings are null, the gestures keep their defaults.
        val mUiSettings: UiSettings? = aMap.getUiSettings()
        mUiSettings?.let {
            it.setZoomGesturesEnabled(false)
            it.setRotateGesturesEnabled(false)
            it.setScrollGesturesEnabled(false)
        }



        mMap?.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(34.208274, 108.775204),
                15F
            )
        )

        mMap?.setOnMarkerClickListener {
            showNav("昆明池", 34.215088, 108.770483)
            // Returning true marks the marker click as handled by this listener.
            true
        }

    }

    override fun lazyLoad() {
        val marker = mMap?.addMarker(
            MarkerOptions(
                LatLng(
                    34.212548,
                    108.774241
                )
            )
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_kmc_marker))
        )
        // Makes the marker respond to taps, which go to the listener set in initView.
        marker?.setClickable(true)

    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    override fun onDestroyView() {
        // Errors from the map teardown are swallowed so that super.onDestroyView always runs.
        // Clearing mMap drops the reference to the destroyed map.
        try {
            binding.mapView.onDestroy()
            mMap = null
        } catch (ignore: Throwable) {

        }

        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_guide
    }
}
