/*
 * Draws its text fake-bold and tilted counterclockwise about the view centre. It restores the
 * canvas afterwards so the rotation does not carry into later drawing.
 */
package app.sytadex.travel.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class RotateTextView : AppCompatTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleInt: Int) : super(
        context, attrs, defStyleInt
    )

    override fun onDraw(canvas: Canvas) {

        paint.isFakeBoldText = true

        canvas.save()

        val rotate = -30f
        // Negative degrees turn counterclockwise, and pivoting on the centre keeps the text
        // centred in place.
        canvas.rotate(rotate, width / 2f, height / 2f)
        super.onDraw(canvas)

        canvas.restore()
    }

    companion object {
        const val DEFAULT_DEGREES: Float = -30f
    }
}
