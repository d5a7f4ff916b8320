/*
 * Renders a square tab, at most a quarter of the screen wide, as a white disc with an outline arc
 * and an inset gradient disc with a glow, then draws fake-bold text over it. Sizes and the outline
 * colour come from attributes read at construction. onDraw resets both paints and recomputes the
 * radius on every pass.
 */
package app.sytadex.travel.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import app.sytadex.travel.R

import com.blankj.utilcode.util.ScreenUtils

class MidTab : AppCompatTextView {

  private var bottomHeight: Float = 0F
  private val circlePaint: Paint = Paint()
  private val shaderPaint: Paint = Paint()
  private var radius: Int = 0
  private var circlePadding: Float = 0F
  private var circleLineColor: Int = 0

  constructor(context: Context) : super(context) {
    initialize(context, null, 0)
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    initialize(context, attrs, 0)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleInt: Int) : super(
    context, attrs, defStyleInt
  ) {
    initialize(context, attrs, defStyleInt)
  }

  /**
   * The software layer is set first because setShadowLayer on shapes is not drawn under hardware
   * acceleration on older API levels.
   */
  private fun initialize(context: Context, attrs: AttributeSet?, defStyleInt: Int) {
    // 使用软件绘制层
    setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    // 获取属性
    val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.MidTab)
    bottomHeight = typedArray.getDimension(
      R.styleable.MidTab_bottomHeight,
      resources.getDimension(R.dimen.dp_56)
    )
    circlePadding = typedArray.getDimension(
      R.styleable.MidTab_circlePadding,
      resources.getDimension(R.dimen.dp_6)
    )
    circleLineColor = typedArray.getColor(
      R.styleable.MidTab_circleLineColor,
      ContextCompat.getColor(context, R.color.line_color)
    )
    typedArray.recycle()
  }


  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // Example: on a 1080px screen w is 270. A parent offering 300px gives a 270px square, and one
    // offering 200px gives a 200px square, since the height copies the width.
    val w = ScreenUtils.getScreenWidth() / 4
    val width = MeasureSpec.getSize(widthMeasureSpec)
    val widthMode = MeasureSpec.getMode(widthMeasureSpec)
    val exactly = Math.min(w, width)
    val modeW = MeasureSpec.makeMeasureSpec(exactly, widthMode)
    val modeH = MeasureSpec.makeMeasureSpec(exactly, MeasureSpec.getMode(heightMeasureSpec))
    setMeasuredDimension(modeW, modeH)
  }

  override fun onDraw(canvas: Canvas) {
    canvas.save()
    canvas.apply {
      circlePaint.reset()
      shaderPaint.reset()
      // With width 270 and no padding the radius is 135; translating to the centre lets every
      // shape below use the origin.
      radius = (this@MidTab.width - paddingLeft - paddingRight) / 2
      canvas.translate((this@MidTab.width / 2).toFloat(), (this@MidTab.height / 2).toFloat())
      /* 背景 */
      circlePaint.run {
        isAntiAlias = true
        isDither = true
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, android.R.color.white)
      }
      drawCircle(0F, 0F, radius.toFloat(), circlePaint)

      /* 边框 */
      circlePaint.run {
        style = Paint.Style.STROKE
        color = circleLineColor
        isAntiAlias = true
        isDither = true
        strokeWidth = resources.getDimension(R.dimen.dp_0_5)
      }
      // Arc angles run clockwise from the right. If bottomHeight equals radius, the angle is 0 and
      // the arc is the top half. With radius 135 and bottomHeight 168, sinh(0.244) gives about
      // 14.1 degrees, so the arc starts that far above the right edge and sweeps about 151.7
      // degrees counterclockwise.
      val degrees: Double =
        Math.toDegrees(Math.sinh(((bottomHeight - radius) / radius).toDouble()))

      drawArc(
        -radius.toFloat(),
        -radius.toFloat(),
        radius.toFloat(),
        radius.toFloat(),
        -degrees.toFloat(),
        -(180 - degrees * 2).toFloat(),
        false,
        circlePaint
      )

      /* 中心渐变圆 */
      shaderPaint.run {
        isAntiAlias = true
        isDither = true
        style = Paint.Style.FILL
        setShadowLayer(20F, 0F, 5F, ContextCompat.getColor(context, R.color.green_dark))
        // The gradient runs from light at the top to dark at the bottom across the inner disc's
        // diameter; CLAMP keeps the end colours beyond it.
        shader = LinearGradient(
          0F,
          -(radius - circlePadding),
          0F,
          radius - circlePadding,
          ContextCompat.getColor(context, R.color.green_light),
          ContextCompat.getColor(context, R.color.green_dark),
          Shader.TileMode.CLAMP
        )
      }
      // Inset by circlePadding, leaving a white ring inside the outline.
      drawCircle(0f, 0f, (radius - circlePadding), shaderPaint)
    }

    // Restore undoes the translation, so super.onDraw lays out the text in normal view coordinates
    // over the shapes.
    canvas.restore()

    paint.isFakeBoldText = true
    super.onDraw(canvas)
  }
}
