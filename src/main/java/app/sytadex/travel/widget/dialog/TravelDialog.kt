/*
 * Shows a centred dialog about a place, with its name, a scrollable intro and an image, plus
 * buttons to navigate, play or stop its voice, and close. Playback is driven by posting
 * MediaPlayerEvent START or END on the "MediaPlayerEvent" bus. Each post also flips
 * dialogPlayState in whichever state view model was attached through setViewModel, whose observer
 * then relabels the voice button. setVoice must run before play is tapped; otherwise no START is
 * posted, although the flag still flips. The navigate and close buttons first post END for any
 * view model whose flag is true, then dismiss.
 */
package app.sytadex.travel.widget.dialog

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner

import app.sytadex.baselibrary.action.AnimAction
import app.sytadex.baselibrary.dialog.BaseDialog
import app.sytadex.travel.R
import app.sytadex.travel.data.bean.TravelVoice
import app.sytadex.travel.event.MediaPlayerEvent
import app.sytadex.travel.ext.load
import app.sytadex.travel.vm.state.TravelServiceStateViewModel
import app.sytadex.travel.vm.state.TravelStateViewModel

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils
import com.drake.logcat.LogCat
import com.jeremyliao.liveeventbus.LiveEventBus

class TravelDialog {

    class Builder(context: Context, private val navClick: (() -> Unit)? = null) :
        BaseDialog.Builder<Builder>(context) {
        private lateinit var tvName: TextView
        private lateinit var tvVoice: TextView
        private lateinit var tvNav: TextView
        private lateinit var tvContent: TextView
        private lateinit var mImageView: ImageView
        private lateinit var mDelete: ImageView
        private var travelVoice: TravelVoice? = null
        private var mAutoDismiss = true
        private var travelStateViewModel: TravelStateViewModel? = null
        private var travelServiceStateViewModel: TravelServiceStateViewModel? = null

        init {
            setContentView(R.layout.layout_travel_ui)
            setAnimStyle(AnimAction.ANIM_SCALE)
            setGravity(Gravity.CENTER)
            setBackgroundDimAmount(0.5f)
            // Outside taps and back presses cannot close the dialog, so within its own UI it
            // closes only through nav or delete, which both go through autoDismiss and stop
            // playback.
            setCanceledOnTouchOutside(false)
            setCancelable(false)

            tvName = findViewById(R.id.tv_name)
            tvVoice = findViewById(R.id.tv_voice)
            tvNav = findViewById(R.id.tv_nav)
            tvContent = findViewById(R.id.tv_content)
            // Lets a long intro scroll inside the TextView instead of being cut off.
            tvContent.movementMethod = ScrollingMovementMethod.getInstance()
            mDelete = findViewById(R.id.iv_delete)
            mImageView = findViewById(R.id.iv_pic)

            // Single debouncing drops rapid repeat taps on any of the three views.
            ClickUtils.applySingleDebouncing(
                arrayOf<View>(mDelete, tvNav, tvVoice)
            ) { v ->

                if (v == tvNav) {
                    navClick?.invoke()
                    autoDismiss()
                } else if (v == mDelete) {
                    autoDismiss()
                } else if (v == tvVoice) {
                    // Comparing with == false means a missing view model or a null value skips
                    // this branch, and the else branch's == true check fails as well, so nothing
                    // is posted.
                    if (travelStateViewModel?.dialogPlayState?.value == false) {
                        travelVoice?.let {
                            LiveEventBus.get<MediaPlayerEvent>("MediaPlayerEvent")
                                .post(MediaPlayerEvent(it.voicePath, MediaPlayerEvent.START))
                        }
                        // The observer added in setViewModel reacts to the true value by switching
                        // the button to the stop text and selected state.
                        travelStateViewModel?.playState?.value = false
                        travelStateViewModel?.dialogPlayState?.value = true
                    } else {
                        if (travelStateViewModel?.dialogPlayState?.value == true) {
                            LiveEventBus.get<MediaPlayerEvent>("MediaPlayerEvent")
                                .post(MediaPlayerEvent(null, MediaPlayerEvent.END))
                            travelStateViewModel?.dialogPlayState?.value = false
                        }
                    }

                    // The same toggle runs for the service view model. If both view models are
                    // attached and both flags are false, a single tap posts START twice.
                    if (travelServiceStateViewModel?.dialogPlayState?.value == false) {
                        travelVoice?.let {
                            LiveEventBus.get<MediaPlayerEvent>("MediaPlayerEvent")
                                .post(MediaPlayerEvent(it.voicePath, MediaPlayerEvent.START))
                        }
                        travelServiceStateViewModel?.dialogPlayState?.value = true
                    } else {
                        if (travelServiceStateViewModel?.dialogPlayState?.value == true) {
                            LiveEventBus.get<MediaPlayerEvent>("MediaPlayerEvent")
                                .post(MediaPlayerEvent(null, MediaPlayerEvent.END))
                            travelServiceStateViewModel?.dialogPlayState?.value = false
                        }
                    }
                }
            }
        }

        fun setViewModel(travelStateViewModel: TravelStateViewModel, owner: LifecycleOwner): Builder {
            this.travelStateViewModel = travelStateViewModel
            // The observation follows the owner's lifecycle. A true value shows travel_speak_end
            // and selects the button, and a false value restores travel_speak_start.
            this.travelStateViewModel?.dialogPlayState?.observe(owner) {
                LogCat.e("监听对话框变化 $it")
                if (it) {
                    tvVoice.text = tvVoice.context.resources.getString(R.string.travel_speak_end)
                    tvVoice.isSelected = true

                } else {
                    tvVoice.text = tvVoice.context.resources.getString(R.string.travel_speak_start)
                    tvVoice.isSelected = false

                }
            }
            return this
        }

        fun setViewModel(travelStateViewModel: TravelServiceStateViewModel, owner: LifecycleOwner): Builder {
            // This is stored in its own field, so both kinds of view model can be attached to the
            // same dialog and each drives the button label.
            this.travelServiceStateViewModel = travelStateViewModel
            this.travelServiceStateViewModel?.dialogPlayState?.observe(owner) {
                LogCat.e("监听对话框变化 $it")
                if (it) {
                    tvVoice.text = tvVoice.context.resources.getString(R.string.travel_speak_end)
                    tvVoice.isSelected = true

                } else {
                    tvVoice.text = tvVoice.context.resources.getString(R.string.travel_speak_start)
                    tvVoice.isSelected = false

                }
            }
            return this
        }

        fun setVoice(voice: TravelVoice): Builder {
            this.travelVoice = voice
            // A null name is shown as "--", giving "主要景观: --".
            val name = voice.name ?: "--"
            tvName.text = "主要景观: $name"

            tvContent.text = voice.intro
            // StringUtils.isEmpty covers both null and "", and in either case the default banner
            // is shown without a load.
            if (!StringUtils.isEmpty(voice.imgPath)) {
                mImageView.load(voice.imgPath, R.drawable.ic_default_banner, R.drawable.ic_default_banner)
            } else {
                mImageView.setImageResource(R.drawable.ic_default_banner)
            }

            return this
        }

        /**
         * GONE also frees the button's space in the layout, unlike INVISIBLE.
         */
        fun isNavGone(isGone: Boolean): Builder {
            if (isGone){
                tvNav.visibility = View.GONE
            } else {
                tvNav.visibility = View.VISIBLE
            }
            return this
        }

        /**
         * 当设置自动关闭时，dialog消失
         */
        private fun autoDismiss() {
            // One END is posted for each attached view model whose flag is true. The flags
            // themselves are left unchanged here.
            if (travelStateViewModel?.dialogPlayState?.value == true) {
                LiveEventBus.get<MediaPlayerEvent>("MediaPlayerEvent")
                    .post(MediaPlayerEvent(null, MediaPlayerEvent.END))
            }
            if (travelServiceStateViewModel?.dialogPlayState?.value == true) {
                LiveEventBus.get<MediaPlayerEvent>("MediaPlayerEvent")
                    .post(MediaPlayerEvent(null, MediaPlayerEvent.END))
            }
            if (mAutoDismiss) {
                dismiss()
            }
        }
    }

}
