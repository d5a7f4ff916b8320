// Stand-in for StateLayout (com.drake.statelayout), which no registry here serves: a FrameLayout that shows either its
// content children or a loading/empty/error view built in code (a vertical LinearLayout with an ImageView and a
// TextView, plus a ProgressBar while loading), dressed by StateConfig's hooks; tapping the error view retries.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

open class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The state shown now; until a show* call that is the content. */
    var status = Status.CONTENT
        private set

    private val stateViews = HashMap<Status, View>()
    private var refreshBlock: (StateLayout.(tag: Any?) -> Unit)? = null
    private var loadingTag: Any? = null

    /** [block] runs when loading is shown with refresh = true, and when the error view is tapped. */
    fun onRefresh(block: StateLayout.(tag: Any?) -> Unit): StateLayout {
        refreshBlock = block
        return this
    }

    fun showLoading(tag: Any? = null, refresh: Boolean = true) {
        loadingTag = tag
        show(Status.LOADING, tag)
        if (refresh) refreshBlock?.invoke(this, tag)
    }

    fun showEmpty(tag: Any? = null) = show(Status.EMPTY, tag)

    fun showError(tag: Any? = null) = show(Status.ERROR, tag)

    fun showContent(tag: Any? = null) = show(Status.CONTENT, tag)

    /** Shows loading again, with the last loading tag, and runs the refresh callback. */
    internal fun refresh() = showLoading(loadingTag, true)

    private fun show(status: Status, tag: Any?) {
        this.status = status
        val stateView = if (status == Status.CONTENT) null else stateViews.getOrPut(status) {
            createStateView(status).also { addView(it) }
        }
        var content: View? = null
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val isContent = child !in stateViews.values
            if (isContent && content == null) content = child
            child.visibility = if (child === stateView || (stateView == null && isContent)) VISIBLE else GONE
        }
        val hook = when (status) {
            Status.LOADING -> StateConfig.onLoading
            Status.EMPTY -> StateConfig.onEmpty
            Status.ERROR -> StateConfig.onError
            Status.CONTENT -> StateConfig.onContent
        }
        val target = stateView ?: content ?: return
        hook?.invoke(target, tag)
    }

    private fun createStateView(status: Status): View = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        isClickable = true
        if (status == Status.LOADING) addView(ProgressBar(context))
        addView(ImageView(context))
        addView(TextView(context).apply { gravity = Gravity.CENTER })
        if (status == Status.ERROR) setOnClickListener { if (refreshBlock != null) refresh() }
    }
}
