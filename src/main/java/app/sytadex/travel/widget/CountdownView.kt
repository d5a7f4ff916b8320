/*
 * "Send code" button that counts down after a code was sent: start() disables it and shows the
 * seconds left, once a second, for 60 seconds; then, or on stop(), it shows its own text again and
 * is enabled.
 */
package app.sytadex.travel.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class CountdownView : AppCompatTextView, Runnable {

    private var currentSecond = 0

    // The text shown before the countdown; null while none is running.
    private var recordText: CharSequence? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleInt: Int) : super(
        context, attrs, defStyleInt
    )

    fun start() {
        if (recordText == null) recordText = text
        isEnabled = false
        currentSecond = TOTAL_SECOND
        removeCallbacks(this)
        post(this)
    }

    fun stop() {
        removeCallbacks(this)
        currentSecond = 0
        recordText?.let { text = it }
        recordText = null
        isEnabled = true
    }

    override fun run() {
        if (currentSecond == 0) {
            stop()
            return
        }
        text = "${currentSecond}s"
        currentSecond--
        postDelayed(this, 1000)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(this)
        super.onDetachedFromWindow()
    }

    companion object {
        const val TOTAL_SECOND = 60
    }
}
