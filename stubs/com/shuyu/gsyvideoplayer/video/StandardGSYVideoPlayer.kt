// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry here serves: a player view on the
// platform VideoView with a thumbnail, a start/pause button, a bottom progress bar and back/full-screen buttons
// (which this stand-in gives no icon or action: the app hides them). A tap on the playing video pauses it.
package com.shuyu.gsyvideoplayer.video

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.VideoView
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

open class StandardGSYVideoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val videoView = VideoView(context)
    private val thumbContainer = FrameLayout(context)
    private val startButton = ImageView(context)
    private val bottomProgressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
    val backButton = ImageView(context)
    val fullscreenButton = ImageView(context)

    /** The player showing now; this stand-in has no separate full-screen player. */
    val currentPlayer: StandardGSYVideoPlayer
        get() = this

    private var url: String? = null
    private var callBack: GSYSampleCallBack? = null
    private var state = STATE_NORMAL
    private var pausedPosition = 0

    private val progressUpdater = object : Runnable {
        override fun run() {
            val duration = videoView.duration
            if (duration > 0) bottomProgressBar.progress = (videoView.currentPosition * 100L / duration).toInt()
            postDelayed(this, 500)
        }
    }

    init {
        setBackgroundColor(Color.BLACK)
        addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        addView(thumbContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        startButton.setImageDrawable(PlayDrawable(dp(56)))
        addView(startButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(backButton, LayoutParams(dp(48), dp(48), Gravity.START or Gravity.TOP))
        addView(fullscreenButton, LayoutParams(dp(48), dp(48), Gravity.END or Gravity.BOTTOM))
        bottomProgressBar.max = 100
        addView(bottomProgressBar, LayoutParams(LayoutParams.MATCH_PARENT, dp(2), Gravity.BOTTOM))

        startButton.setOnClickListener {
            if (state == STATE_PAUSE) onVideoResume(false) else startPlayLogic()
        }
        // A tap on the playing video pauses it here, whereas in GSYVideoPlayer a tap on the video
        // shows or hides the controls.
        setOnClickListener {
            if (state == STATE_PLAYING) onVideoPause()
        }
        videoView.setOnPreparedListener {
            if (state != STATE_PAUSE) setState(STATE_PLAYING)
            callBack?.onPrepared(url)
        }
        videoView.setOnCompletionListener {
            bottomProgressBar.progress = 100
            setState(STATE_NORMAL)
        }
        videoView.setOnErrorListener { _, _, _ ->
            setState(STATE_NORMAL)
            false // VideoView then tells the user it can't play the video
        }
    }

    fun setThumbImageView(view: View) {
        thumbContainer.removeAllViews()
        thumbContainer.addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setVideoAllCallBack(callBack: GSYSampleCallBack?) {
        this.callBack = callBack
    }

    fun setBottomProgressBarDrawable(drawable: Drawable?) {
        if (drawable != null) bottomProgressBar.progressDrawable = drawable
    }

    /** Sets the video to play; it starts with [startPlayLogic] (the start button). */
    fun setUp(url: String?) {
        this.url = url
        bottomProgressBar.progress = 0
        setState(STATE_NORMAL)
    }

    fun startPlayLogic() {
        val url = url ?: return
        setState(STATE_PREPARING)
        callBack?.onStartPrepared(url)
        videoView.setVideoURI(Uri.parse(url))
        videoView.start() // VideoView starts once prepared
    }

    fun onVideoPause() {
        if (state == STATE_PLAYING || state == STATE_PREPARING) {
            pausedPosition = videoView.currentPosition
            videoView.pause()
            setState(STATE_PAUSE)
        }
    }

    /** Resumes a paused video; [seek] seeks back to where it paused (also done when the player was let go meanwhile). */
    fun onVideoResume(seek: Boolean) {
        if (state == STATE_PAUSE) {
            if (seek || videoView.currentPosition < pausedPosition) videoView.seekTo(pausedPosition)
            videoView.start()
            setState(STATE_PLAYING)
        }
    }

    fun release() {
        videoView.stopPlayback()
        setState(STATE_NORMAL)
    }

    private fun setState(state: Int) {
        this.state = state
        startButton.visibility = if (state == STATE_PLAYING || state == STATE_PREPARING) GONE else VISIBLE
        thumbContainer.visibility = if (state == STATE_NORMAL || state == STATE_PREPARING) VISIBLE else GONE
        removeCallbacks(progressUpdater)
        if (state == STATE_PLAYING) post(progressUpdater)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(progressUpdater)
        super.onDetachedFromWindow()
    }

    private fun dp(value: Int) = (value * density + 0.5f).toInt()

    /** A white play triangle in a dark circle. */
    private class PlayDrawable(private val size: Int) : Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val path = Path()

        override fun draw(canvas: Canvas) {
            val w = bounds.width().toFloat()
            val cx = bounds.exactCenterX()
            val cy = bounds.exactCenterY()
            paint.color = 0x80000000.toInt()
            canvas.drawCircle(cx, cy, w / 2, paint)
            paint.color = Color.WHITE
            path.reset()
            path.moveTo(cx - w * 0.14f, cy - w * 0.22f)
            path.lineTo(cx + w * 0.24f, cy)
            path.lineTo(cx - w * 0.14f, cy + w * 0.22f)
            path.close()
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

    private companion object {
        const val STATE_NORMAL = 0
        const val STATE_PREPARING = 1
        const val STATE_PLAYING = 2
        const val STATE_PAUSE = 3
    }
}
