/*
 * Start-up work that must run on the main thread: toasts, the BRV item variable and how the
 * StateLayout state views render the app's StateData tags (text into the TextView, an image
 * resource id above 0 into the ImageView, otherwise the image is hidden).
 */
package app.sytadex.travel.startup

import android.app.Application
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.sytadex.travel.BR
import app.sytadex.travel.data.StateData
import com.drake.brv.utils.BRV
import com.drake.statelayout.StateConfig
import com.hjq.toast.ToastUtils
import com.rousetime.android_startup.AndroidStartup

class CommonMainStartUp : AndroidStartup<Unit>() {

    override fun create(context: Context): Unit? {
        ToastUtils.init(context.applicationContext as Application)
        BRV.modelId = BR.bean
        StateConfig.onLoading = { tag -> showStateData(this, tag) }
        StateConfig.onEmpty = { tag -> showStateData(this, tag) }
        StateConfig.onError = { tag -> showStateData(this, tag) }
        return Unit
    }

    override fun callCreateOnMainThread(): Boolean = true

    override fun waitOnMainThread(): Boolean = false

    private fun showStateData(view: View, tag: Any?) {
        if (tag !is StateData) return
        findView(view, TextView::class.java)?.text = tag.message
        findView(view, ImageView::class.java)?.apply {
            if (tag.drawable > 0) {
                setImageResource(tag.drawable)
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    private fun <V : View> findView(view: View, type: Class<V>): V? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findView(view.getChildAt(i), type)?.let { return it }
            }
        }
        return null
    }
}
