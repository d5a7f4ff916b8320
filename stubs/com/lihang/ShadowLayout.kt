// Stand-in for ShadowLayout (com.lihang), which no registry here serves: a FrameLayout that paints a white rounded
// card with a soft shadow behind its children, padded by the shadow's reach; it reads no XML attributes of its own.
package com.lihang

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.widget.FrameLayout

open class ShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val cornerRadius = 8 * density
    private val basePadding = intArrayOf(paddingLeft, paddingTop, paddingRight, paddingBottom)
    private var shadowLimit = (5 * density).toInt()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val rect = RectF()

    init {
        // Before API 28 hardware drawing ignores shadow layers on shapes.
        if (Build.VERSION.SDK_INT < 28) setLayerType(LAYER_TYPE_SOFTWARE, null)
        applyShadowPadding()
    }

    /** How far the shadow reaches around the card, in px; the children are inset by as much. */
    fun setShadowLimit(shadowLimit: Int) {
        this.shadowLimit = shadowLimit
        applyShadowPadding()
        invalidate()
    }

    private fun applyShadowPadding() {
        setPadding(
            basePadding[0] + shadowLimit, basePadding[1] + shadowLimit,
            basePadding[2] + shadowLimit, basePadding[3] + shadowLimit
        )
    }

    override fun dispatchDraw(canvas: Canvas) {
        val limit = shadowLimit.toFloat()
        rect.set(limit, limit, width - limit, height - limit)
        if (shadowLimit > 0) paint.setShadowLayer(limit, 0f, 0f, SHADOW_COLOR) else paint.clearShadowLayer()
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        super.dispatchDraw(canvas)
    }

    private companion object {
        const val SHADOW_COLOR = 0x2a000000
    }
}
