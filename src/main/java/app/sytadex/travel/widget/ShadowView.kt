/*
 * Draws a blurred, inset rectangle as a soft shadow behind whatever the base View draws. Each
 * onDraw builds a new bitmap 100px smaller than the view in both directions and fills it with one
 * colour. It then paints that bitmap at a 50px offset through a blur mask, which leaves a margin
 * on every side for the blur to fade into.
 */
package app.sytadex.travel.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class ShadowView : View {
    constructor(context: Context) : super(context) {
        // A software layer lets the BlurMaskFilter on shadowPaint take effect, and all three
        // constructors set it.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleInt: Int) : super(context, attrs, defStyleInt) {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    private val shadowPaint = Paint()

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        shadowPaint.maskFilter = BlurMaskFilter(40f, BlurMaskFilter.Blur.NORMAL)
        // Example: a 300x200 view gives a 200x100 bitmap drawn from (50,50) to (250,150). The view
        // must be larger than 100px on each side, because createBitmap rejects a zero or negative
        // size.
        val bitmap = Bitmap.createBitmap(width - 100, height - 100, Bitmap.Config.ARGB_8888)
        val backCanvas = Canvas(bitmap)
        val rectPaint = Paint()
        rectPaint.color = Color.parseColor("#332D9880")
        backCanvas.drawRect(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat(), rectPaint)
        canvas.drawBitmap(bitmap, 50f, 50f, shadowPaint)
        canvas.restore()
        super.onDraw(canvas)
    }
}
