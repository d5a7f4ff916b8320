/*
 * Text view whose text is always drawn fake-bold. The flag is set on the paint before every draw,
 * because a later typeface change would clear it.
 */
package app.sytadex.travel.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class BoldTextView : AppCompatTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleInt: Int) : super(
        context, attrs, defStyleInt
    )

    override fun onDraw(canvas: Canvas) {
        paint.isFakeBoldText = true
        super.onDraw(canvas)
    }
}
