// Stand-in for BRV (com.drake.brv), which no registry here serves: a pull-to-refresh layout that pages a RecyclerView.
// It is built on AndroidX's SwipeRefreshLayout: the served SmartRefreshLayout kernel is compiled against the old support
// library, which no registry here serves.
// It wraps its content child in a StateLayout (loading/empty/error), keeps the page index, runs onRefresh/onLoadMore
// (pull, refresh(), the error view's retry, or scrolling to the end of the list) and fills the list with addData.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.drake.statelayout.StateLayout
import com.drake.statelayout.Status
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

open class PageRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    companion object {
        /** The index of the first page. */
        var startIndex = 1
    }

    /** The page to load next: reset to [startIndex] on refresh, advanced by [addData] while there is more. */
    var index = startIndex

    /** True while the list content is shown after a successful load. */
    val loaded: Boolean
        get() = succeeded && stateLayout.status == Status.CONTENT

    private val stateLayout = StateLayout(context)
    private var rv: RecyclerView? = null
    private var refreshBlock: (PageRefreshLayout.() -> Unit)? = null
    private var loadMoreBlock: (PageRefreshLayout.() -> Unit)? = null
    private var succeeded = false
    private var hasMore = true
    private var busy = false
    private var loadingMore = false
    private var loadMoreAtCount = -1

    init {
        setOnRefreshListener { startRefresh() }
        stateLayout.onRefresh { startRefresh() }
    }

    override fun onFinishInflate() {
        val content = (0 until childCount).map { getChildAt(it) }.firstOrNull { it.javaClass.simpleName != "CircleImageView" } // the pull indicator comes first
        if (content != null) {
            val params = content.layoutParams
            removeView(content)
            stateLayout.addView(content, FrameLayout.LayoutParams(params.width, params.height))
            addView(stateLayout, params)
            rv = content as? RecyclerView ?: findRecyclerView(content)
            rv?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = loadMoreAtEnd(recyclerView, dy)
            })
        }
        super.onFinishInflate()
    }

    private fun findRecyclerView(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findRecyclerView(view.getChildAt(i))?.let { return it }
        }
        return null
    }

    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        refreshBlock = block
        return this
    }

    fun onLoadMore(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        loadMoreBlock = block
        return this
    }

    private fun startRefresh() {
        index = startIndex
        busy = true
        loadingMore = false
        refreshBlock?.invoke(this)
    }

    private fun startLoadMore() {
        busy = true
        loadingMore = true
        loadMoreBlock?.invoke(this)
    }

    /** Loads the next page once the list is scrolled to its end (or a new page still leaves it at its end). */
    private fun loadMoreAtEnd(recyclerView: RecyclerView, dy: Int) {
        val count = recyclerView.adapter?.itemCount ?: 0
        if (loadMoreBlock == null || !hasMore || busy || count == 0 || isRefreshing) return
        if (stateLayout.status != Status.CONTENT || recyclerView.canScrollVertically(1)) return
        if (dy <= 0 && count == loadMoreAtCount) return
        loadMoreAtCount = count
        startLoadMore()
    }

    /** Runs onRefresh now: from the list directly, or from any other state through the loading view. */
    fun refresh() {
        if (stateLayout.status == Status.CONTENT) startRefresh() else stateLayout.refresh()
    }

    /** The pull gesture belongs to the list while it can still scroll up (the state layout around it can't). */
    override fun canChildScrollUp(): Boolean = rv?.canScrollVertically(-1) ?: super.canChildScrollUp()

    fun autoRefresh(): Boolean {
        refresh()
        return true
    }

    /** No load-more footer is drawn here, so there is no height to set. */
    fun setFooterHeight(heightDp: Float) = Unit

    /**
     * Puts a loaded page into the list: a page loaded by a refresh replaces the models (an empty one shows the empty
     * state; a second refresh's answer replaces the first's), pages loaded by load-more are appended. [hasMore] says
     * whether another page follows; if so [index] moves on.
     */
    fun addData(
        data: List<Any?>?,
        adapter: BindingAdapter? = null,
        hasMore: BindingAdapter.() -> Boolean = { true }
    ) {
        val target = adapter ?: rv?.bindingAdapter
            ?: throw UnsupportedOperationException("PageRefreshLayout has no RecyclerView: pass the adapter")
        if (!loadingMore) {
            target.models = ArrayList(data.orEmpty())
            if (data.isNullOrEmpty()) {
                showEmpty()
                return
            }
        } else {
            target.addModels(data)
        }
        val more = target.hasMore()
        if (more) index += 1
        finish(true, more)
        showContent()
    }

    /** Ends the refresh or load-more in progress; [hasMore] false stops loading more pages. */
    fun finish(success: Boolean = true, hasMore: Boolean = true) {
        if (success) succeeded = true
        busy = false
        isRefreshing = false
        this.hasMore = hasMore
    }

    fun showLoading(stateData: Any? = null, showRefresh: Boolean = true) {
        stateLayout.showLoading(stateData, showRefresh)
    }

    fun showEmpty(tag: Any? = null) {
        stateLayout.showEmpty(tag)
        finish(true, false)
    }

    /** Shows the error state unless a loaded list is shown ([force] shows it anyway), and ends the request. */
    fun showError(stateData: Any? = null, force: Boolean = false) {
        if (force || !loaded) stateLayout.showError(stateData)
        finish(false)
    }

    fun showContent() {
        stateLayout.showContent()
        succeeded = true
    }
}
