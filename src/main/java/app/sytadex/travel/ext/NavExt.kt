/*
 * Lets a fragment hand a destination to an external map app for route planning. showNav collects
 * labels for the supported map apps that are installed, shows a picker dialog, and routes the
 * chosen label to one of the goTo functions in driving or walking mode. Each goTo function builds
 * a scheme URI from the destination name and coordinates, then starts an activity for it and
 * catches the failure if nothing handles it.
 */
package app.sytadex.travel.ext

import android.content.Intent
import android.net.Uri
import androidx.databinding.ViewDataBinding
import app.sytadex.commonlibrary.vm.BaseViewModel
import app.sytadex.travel.R
import app.sytadex.travel.fragment.base.LisperFragment
import app.sytadex.travel.widget.dialog.SelectDataDialog
import com.blankj.utilcode.util.AppUtils

/**
 * 跳转
 */
fun LisperFragment<out BaseViewModel?, out ViewDataBinding?>.showNav(des: String?, lat: Double?, lng: Double?, isDrive: Boolean = true) {
    // Labels are added in a fixed order and only for installed apps, so the dialog never offers an
    // absent app.
    val list = ArrayList<String>()
    if (AppUtils.isAppInstalled("com.autonavi.minimap")) {
        list.add(getString(R.string.gaode_map))
    }
    if (AppUtils.isAppInstalled("com.baidu.BaiduMap")) {
        list.add(getString(R.string.baidu_mao))
    }
    if (AppUtils.isAppInstalled("com.tencent.map")) {
        list.add(getString(R.string.tencent_map))
    }
    // With no supported app installed, only a toast is shown and no dialog opens.
    if (list.size == 0) {
        toast("请安装高德地图方可导航")
    } else {
        SelectDataDialog.Builder(requireActivity()) {
            // The chosen item is matched back by comparing it with the same string resources used
            // to build the list.
            when (it) {
                getString(R.string.gaode_map) -> {
                    if (isDrive) {
                        goToGaoDe(des, lat, lng)
                    } else {
                        // Walking passes 2 for t instead of the default 0.
                        goToGaoDe(des, lat, lng, 2)
                    }
                }
                getString(R.string.baidu_mao) -> {
                    if (isDrive) {
                        goToBaidu(des, lat, lng)
                    } else {
                        goToBaidu(des, lat, lng, "walking")
                    }
                }
                getString(R.string.tencent_map) -> {
                    if (isDrive) {
                        goToTencent(des, lat, lng)
                    } else {
                        goToTencent(des, lat, lng, "walk")
                    }
                }
            }
        }
                .setTitle(R.string.please_select)
                .setData(list)
                .create()
                .show()
    }
}

/**
 * Escapes the characters that would end, split or garble a query value, and keeps the rest as
 * written.
 */
private fun String?.queryValue() =
    this?.replace("%", "%25")?.replace("&", "%26")?.replace("#", "%23")?.replace("+", "%2B")

fun LisperFragment<out BaseViewModel?, out ViewDataBinding?>.goToGaoDe(des: String?, lat: Double?, lng: Double?, t: Int = 0) {
    try {
        // The destination name is escaped and concatenated with the coordinates into the query; des
        // also fills sourceApplication.
        val uri = Uri.parse("amapuri://route/plan/?sourceApplication=" + des.queryValue() + "&dlat=" + lat + "&dlon=" + lng + "" +
                "&dname=" + des.queryValue() + "&dev=0&m=0&t=" + t)
        val intent = Intent("android.intent.action.VIEW", uri)
        intent.setPackage("com.autonavi.minimap")
        intent.addCategory("android.intent.category.DEFAULT")
        // startActivity throws when no activity matches the package, and the catch turns that into
        // a toast.
        startActivity(intent)
    } catch (e: Exception) {
        toast("打开应用出现错误")
    }
}

fun LisperFragment<out BaseViewModel?, out ViewDataBinding?>.goToBaidu(des: String?, lat: Double?, lng: Double?, mode: String = "driving") {
    try {
        // Coordinates are declared as gcj02 in the query; mode stays driving unless showNav passes
        // walking.
        val uri = Uri.parse("baidumap://map/geocoder?location=" + lat + "," + lng + "&name=" + des.queryValue() + "&coord_type=gcj02&mode=" + mode)
        val intent = Intent()
        intent.setPackage("com.baidu.BaiduMap")
        intent.data = uri
        startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun LisperFragment<out BaseViewModel?, out ViewDataBinding?>.goToTencent(des: String?, lat: Double?, lng: Double?, type: String = "drive") {
    try {
        // No package is set, so any app handling this scheme may open it; failures are only
        // printed.
        val uri = Uri.parse("qqmap://map/routeplan?type=" + type + "&to=" + des.queryValue() + "&tocoord=" + lat + "," + lng + "&referer=示例游览")
        val intent = Intent()
        intent.data = uri
        startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
