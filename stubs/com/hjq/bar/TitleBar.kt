// Stand-in for TitleBar (com.hjq.bar), which no registry here serves: a title bar view (back arrow, centred title,
// optional right icon or text, bottom line) built in code; it reads no XML attributes of its own.
package com.hjq.bar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Builds a back arrow, a centred title, a right view that stays hidden until an icon or text is
 * set, and a bottom line, all in code. In TitleBar the left view is a TextView that can carry a
 * title and an icon, but here leftView is an ImageView that holds only a drawn arrow.
 */
open class TitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density

    val leftView = ImageView(context)
    val titleView = TextView(context)
    val rightView = TextView(context)
    private val lineView = View(context)

    private var listener: OnTitleBarListener? = null

    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    init {
        if (background == null) setBackgroundColor(Color.WHITE)
        val pad = dp(12)

        leftView.setImageDrawable(BackArrowDrawable(dp(24)))
        leftView.setPadding(dp(16), pad, dp(16), pad)
        addView(leftView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
            Gravity.START or Gravity.CENTER_VERTICAL))

        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        titleView.setTextColor(0xFF222222.toInt())
        titleView.setSingleLine()
        titleView.ellipsize = TextUtils.TruncateAt.END
        titleView.gravity = Gravity.CENTER
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER).apply {
            leftMargin = dp(56)
            rightMargin = dp(56)
        })

        rightView.setPadding(dp(16), pad, dp(16), pad)
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        rightView.setTextColor(0xFF222222.toInt())
        rightView.visibility = GONE
        addView(rightView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
            Gravity.END or Gravity.CENTER_VERTICAL))

        lineView.setBackgroundColor(0xFFECECEC.toInt())
        addView(lineView, LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM))

        leftView.setOnClickListener { listener?.onLeftClick(it) }
        titleView.setOnClickListener { listener?.onTitleClick(it) }
        rightView.setOnClickListener { listener?.onRightClick(it) }
    }

    fun setTitle(@StringRes id: Int) {
        title = resources.getText(id)
    }

    fun setRightIcon(@DrawableRes id: Int) {
        rightView.setCompoundDrawablesWithIntrinsicBounds(0, 0, id, 0)
        rightView.visibility = VISIBLE
    }

    fun setRightTitle(@StringRes id: Int) {
        rightView.setText(id)
        rightView.visibility = VISIBLE
    }

    fun setLineVisible(visible: Boolean) {
        lineView.visibility = if (visible) VISIBLE else GONE
    }

    fun setOnTitleBarListener(listener: OnTitleBarListener?) {
        this.listener = listener
    }

    private fun dp(value: Int) = (value * density + 0.5f).toInt()

    /** A plain "<" back arrow drawn as two strokes. */
    private class BackArrowDrawable(private val size: Int) : Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            color = 0xFF222222.toInt()
        }
        private val path = Path()

        override fun draw(canvas: Canvas) {
            val w = bounds.width().toFloat()
            val h = bounds.height().toFloat()
            paint.strokeWidth = w / 12
            path.reset()
            path.moveTo(bounds.left + w * 0.62f, bounds.top + h * 0.2f)
            path.lineTo(bounds.left + w * 0.32f, bounds.top + h * 0.5f)
            path.lineTo(bounds.left + w * 0.62f, bounds.top + h * 0.8f)
            canvas.drawPath(path, paint)
        }

        override fun getIntrinsicWidth() = size
        override fun getIntrinsicHeight() = size
        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity() = PixelFormat.TRANSLUCENT
    }
}
