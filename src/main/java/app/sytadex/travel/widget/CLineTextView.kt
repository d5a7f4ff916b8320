/*
 * Draws a filled bar in a text view before the text, so the glyphs paint over it. For H the bar
 * sits under the text, and for V it is a strip at the left edge. Attributes read once set the
 * bar's thickness, colour, orientation, visibility and tab-style centring. Each onDraw sizes the
 * bar from the current text and the view's paint, and setLineShow toggles the bar at runtime.
 */
package app.sytadex.travel.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import app.sytadex.travel.R

class CLineTextView : AppCompatTextView {

    /**
     * Orientation codes compared with the lineOrientation attribute; H is also used when the
     * attribute is absent.
     */
    companion object {
        const val H = 0//下划线左右，默认
        const val V = 1//下划线上下
    }

    /**
     * When true, the H bar is placed against the font box centred in the view height rather than
     * against the top padding.
     */
    private var isTabChild: Boolean = false
    private lateinit var linePaint: Paint
    private var lineColor: Int = 0
    /**
     * Thickness in pixels; a value that truncates to 0 is replaced in onDraw, and the replacement
     * is kept for later draws.
     */
    private var lineHeight: Float = 0F
    private var showLine: Boolean = true
    private var lineOrientation = H

    /**
     * Both constructors run initialize, which onDraw depends on because linePaint is lateinit.
     */
    constructor(context: Context) : super(context, null) {
        initialize(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0) {
        initialize(context, attrs, 0)
    }

    private fun initialize(context: Context, attrs: AttributeSet?, defStyleInt: Int) {
        // 获取属性
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CLineTextView)

        lineHeight = typedArray.getDimension(
            R.styleable.CLineTextView_lineHeight, resources.getDimension(R.dimen.dp_0)
        )
        lineColor = typedArray.getColor(
            R.styleable.CLineTextView_lineColor, ContextCompat.getColor(context, R.color.green_dark)
        )
        isTabChild = typedArray.getBoolean(R.styleable.CLineTextView_isTabChild, false)
        showLine = typedArray.getBoolean(
            R.styleable.CLineTextView_isShowLine,
            true
        )

        lineOrientation = typedArray.getInt(R.styleable.CLineTextView_lineOrientation, H)
        typedArray.recycle()

        // Kept separate from the text paint, so the bar's colour and fill don't affect the glyphs.
        linePaint = Paint().apply {
            color = lineColor
            isAntiAlias = true
            isDither = true
            isSubpixelText = true
            style = Paint.Style.FILL
        }
    }

    override fun onDraw(canvas: Canvas) {

        paint.isFakeBoldText = true

        val text = text
        text?.let {
            if(showLine){
                val fontMetrics = paint.getFontMetrics()
                var textWidth = paint.measureText(text.toString())
                val textHeight = fontMetrics.descent - fontMetrics.ascent
                val realControlHeight = height - paddingTop - paddingBottom

                // Example: ascent -30 and descent 10 give textHeight 40, so an unset thickness
                // becomes 10px.
                if (lineHeight.toInt() == 0) {
                    lineHeight = 1 * textHeight / 4
                }
                if (lineOrientation == H) {
                    val rectF: RectF = if (isTabChild) {
                        // Example: height 100 and a 44px font box give y 28; with textHeight 40
                        // and thickness 10 the bar spans 58 to 68.
                        val x = fontMetrics.bottom - fontMetrics.top
                        val y = (height - x) / 2
                        RectF(
                            paddingLeft.toFloat(),
                            y + textHeight - lineHeight,
                            paddingLeft + textWidth,
                            y + textHeight
                        )
                    } else {
                        RectF(
                            paddingLeft.toFloat(),
                            paddingTop + textHeight - lineHeight,
                            paddingLeft + textWidth,
                            paddingTop + textHeight
                        )
                    }

                    canvas.drawRect(
                        rectF,
                        linePaint
                    )
                } else if (lineOrientation == V) {
                    // With paddingTop 0, content height 60 and textHeight 40, this spans x 0 to
                    // the thickness and y 10 to 50.
                    val rectF = RectF(
                        0f,
                        paddingTop + (realControlHeight - textHeight) / 2,
                        lineHeight,
                        paddingTop + (realControlHeight + textHeight) / 2
                    )
                    canvas.drawRect(
                        rectF,
                        linePaint
                    )
                }
            }
        }

        super.onDraw(canvas)
    }

    /**
     * 显示/隐藏 底部线条
     */
    fun setLineShow(flag: Boolean) {
        showLine = flag
        invalidate()
    }

}
