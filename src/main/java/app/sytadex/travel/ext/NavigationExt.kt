/*
 * Fragment navigation helpers over the Navigation component, plus a click-statistics job queued
 * through WorkManager.
 */
package app.sytadex.travel.ext

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.sytadex.commonlibrary.ext.appContext
import app.sytadex.travel.worker.StatisticsClickWorker
import com.drake.logcat.LogCat

/**
 * 页面跳转
 * @param id 路由ID
 *
 */
fun Fragment.nav(id: Int) {
    // Navigation failures, such as an id not reachable from the current destination, are logged
    // instead of crashing.
    try {
        findNavController().navigate(id)
    } catch (e: Exception) {
        LogCat.e("出错了")
    }

}

fun Fragment.nav(id: Int, bundle: Bundle) {
    try {
        findNavController().navigate(id, bundle)
    } catch (e: Exception) {
        LogCat.e("出错了")
    }
}

@JvmName("navFrom")
fun nav(fragment: Fragment, id: Int, bundle: Bundle? = null) {
    try {
        fragment.findNavController().navigate(id, bundle)
    } catch (e: Exception) {
        LogCat.e("出错了")
    }
}


/**
 * 回退
 */
fun Fragment.back() {
    // Unlike nav, back is not wrapped in try, and the Boolean result of popBackStack is ignored.
    findNavController().popBackStack()
}

@JvmName("backFrom")
fun back(fragment: Fragment) {
    fragment.back()
}

/**
 * 回退到指定位置
 */
fun Fragment.back(destinationId: Int, inclusive: Boolean) {
    findNavController().popBackStack(destinationId, inclusive)
}

/**
 * 点击统计
 */
fun clickType(type: Int) {
    val build = OneTimeWorkRequest.Builder(StatisticsClickWorker::class.java)
    val data = workDataOf("click_type" to type)
    val build1 = build.setInputData(data).build()
    // A unique name with APPEND_OR_REPLACE runs clicks one after another in a single chain, and a
    // failed or cancelled chain is replaced instead of blocking new work.
    WorkManager.getInstance(appContext)
            .beginUniqueWork(
                    "StatisticsClickWorker",
                    ExistingWorkPolicy.APPEND_OR_REPLACE,
                    build1
            )
            .enqueue()
}
