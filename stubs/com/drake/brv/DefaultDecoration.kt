// Stand-in for BRV (com.drake.brv), which no registry here serves: an item decoration that spaces list and grid items
// by a drawable's intrinsic size and draws that drawable in the gaps.
package com.drake.brv

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation

class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    /** HORIZONTAL: lines between stacked items; VERTICAL: between items side by side; GRID: both. */
    var orientation = DividerOrientation.HORIZONTAL

    /** A divider before the first item; in a GRID, on the left and right edges. */
    var startVisible = false

    /** A divider after the last item; in a GRID, on the top and bottom edges. */
    var endVisible = false

    /** Both [startVisible] and [endVisible]. */
    var isIncludeVisible: Boolean
        get() = startVisible && endVisible
        set(value) {
            startVisible = value
            endVisible = value
        }

    private var drawable: Drawable? = null

    fun setDrawable(@DrawableRes drawableRes: Int) {
        drawable = ContextCompat.getDrawable(context, drawableRes)
    }

    @JvmName("changeOrientation")
    fun setOrientation(orientation: DividerOrientation) {
        this.orientation = orientation
    }

    @JvmName("changeStartVisible")
    fun setStartVisible(visible: Boolean) {
        startVisible = visible
    }

    @JvmName("changeEndVisible")
    fun setEndVisible(visible: Boolean) {
        endVisible = visible
    }

    /** Thickness of horizontal lines. */
    private val lineHeight: Int
        get() = drawable?.let { if (it.intrinsicHeight > 0) it.intrinsicHeight else it.intrinsicWidth }?.coerceAtLeast(0) ?: 0

    /** Thickness of vertical lines. */
    private val lineWidth: Int
        get() = drawable?.let { if (it.intrinsicWidth > 0) it.intrinsicWidth else it.intrinsicHeight }?.coerceAtLeast(0) ?: 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        if (position == RecyclerView.NO_POSITION || count == 0) return
        val layoutManager = parent.layoutManager
        // Along the layout direction items fall in groups (rows of a vertical grid); across it, in spans.
        val spanCount: Int
        val spanIndex: Int
        val spanSize: Int
        val group: Int
        val lastGroup: Int
        if (layoutManager is GridLayoutManager) {
            val lookup = layoutManager.spanSizeLookup
            spanCount = layoutManager.spanCount
            spanIndex = lookup.getSpanIndex(position, spanCount)
            spanSize = lookup.getSpanSize(position)
            group = lookup.getSpanGroupIndex(position, spanCount)
            lastGroup = lookup.getSpanGroupIndex(count - 1, spanCount)
        } else {
            spanCount = 1
            spanIndex = 0
            spanSize = 1
            group = position
            lastGroup = count - 1
        }
        val vertical = (layoutManager as? LinearLayoutManager)?.orientation != RecyclerView.HORIZONTAL
        val grid = orientation == DividerOrientation.GRID
        var left = 0
        var top = 0
        var right = 0
        var bottom = 0
        if (grid || orientation == DividerOrientation.HORIZONTAL) {
            val lead = if (grid) endVisible else startVisible
            val trail = endVisible
            val (before, after) = if (vertical) {
                groupGaps(group, lastGroup, lineHeight, lead, trail)
            } else {
                spanGaps(spanIndex, spanSize, spanCount, lineHeight, lead, trail)
            }
            top = before
            bottom = after
        }
        if (grid || orientation == DividerOrientation.VERTICAL) {
            val lead = startVisible
            val trail = if (grid) startVisible else endVisible
            val (before, after) = if (vertical) {
                spanGaps(spanIndex, spanSize, spanCount, lineWidth, lead, trail)
            } else {
                groupGaps(group, lastGroup, lineWidth, lead, trail)
            }
            left = before
            right = after
        }
        outRect.set(left, top, right, bottom)
    }

    /** Gaps before/after an item along the direction items follow one another. */
    private fun groupGaps(group: Int, lastGroup: Int, size: Int, lead: Boolean, trail: Boolean): Pair<Int, Int> =
        Pair(
            if (group == 0 && lead) size else 0,
            if (group < lastGroup || trail) size else 0
        )

    /** Gaps before/after an item across the spans, shared so that every span keeps the same width. */
    private fun spanGaps(spanIndex: Int, spanSize: Int, spanCount: Int, size: Int, lead: Boolean, trail: Boolean): Pair<Int, Int> {
        val gaps = spanCount - 1 + (if (lead) 1 else 0) + (if (trail) 1 else 0)
        val perItem = gaps * size / spanCount
        fun before(span: Int) = (if (lead) size else 0) + span * size - span * gaps * size / spanCount
        val last = spanIndex + spanSize - 1
        return Pair(before(spanIndex), perItem - before(last))
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = drawable ?: return
        val layoutManager = parent.layoutManager ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val left = child.left + child.translationX.toInt()
            val top = child.top + child.translationY.toInt()
            val right = child.right + child.translationX.toInt()
            val bottom = child.bottom + child.translationY.toInt()
            val outerLeft = left - layoutManager.getLeftDecorationWidth(child)
            val outerTop = top - layoutManager.getTopDecorationHeight(child)
            val outerRight = right + layoutManager.getRightDecorationWidth(child)
            val outerBottom = bottom + layoutManager.getBottomDecorationHeight(child)
            draw(canvas, drawable, outerLeft, outerTop, outerRight, top)
            draw(canvas, drawable, outerLeft, bottom, outerRight, outerBottom)
            draw(canvas, drawable, outerLeft, top, left, bottom)
            draw(canvas, drawable, right, top, outerRight, bottom)
        }
    }

    private fun draw(canvas: Canvas, drawable: Drawable, left: Int, top: Int, right: Int, bottom: Int) {
        if (right <= left || bottom <= top) return
        drawable.setBounds(left, top, right, bottom)
        drawable.draw(canvas)
    }
}
