/*
 * Edit text whose text and hint are drawn fake-bold, set on the paint before every draw.
 */
package app.sytadex.travel.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

class BoldInputView : AppCompatEditText {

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
