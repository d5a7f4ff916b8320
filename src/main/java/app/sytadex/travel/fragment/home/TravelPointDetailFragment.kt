/*
 * Shows one travel point taken from the navigation arguments and lets the user start or stop its
 * voice narration. Taps on the voice button post START or END MediaPlayerEvents on the shared
 * "MediaPlayerEvent" bus and flip playState in a fragment-scoped state view model. An observer of
 * playState sets the button's text and selected state. Any event arriving on that bus resets
 * playState to false, and destroying the fragment posts END.
 */
package app.sytadex.travel.fragment.home

import android.os.Bundle
import androidx.fragment.app.viewModels

import app.sytadex.commonlibrary.vm.BaseViewModel
import app.sytadex.travel.R
import app.sytadex.travel.databinding.FragmentTravelPointDetailBinding
import app.sytadex.travel.event.MediaPlayerEvent
import app.sytadex.travel.fragment.base.LisperFragment
import app.sytadex.travel.vm.state.TravelPointDetailStateViewModel

import com.blankj.utilcode.util.ClickUtils
import com.jeremyliao.liveeventbus.LiveEventBus

class TravelPointDetailFragment : LisperFragment<BaseViewModel, FragmentTravelPointDetailBinding>() {

    private val travelPointDetailStateViewModel by viewModels<TravelPointDetailStateViewModel>()

    override fun getLayoutId(): Int = R.layout.fragment_travel_point_detail

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            it.run {
                // If the bundle has no "item" key, fromBundle yields null here, and the later
                // voicePath access would throw.
                val entity = TravelPointDetailFragmentArgs.fromBundle(this).item
                binding.travelPoint = entity
            }
        }

        titleBar?.setLineVisible(false)

        ClickUtils.applySingleDebouncing(binding.tvVoice) {
            // If playState holds null, this comparison fails and the else branch runs, so the tap
            // posts END rather than START.
            if (travelPointDetailStateViewModel.playState.value == false) {
                LiveEventBus.get<MediaPlayerEvent>("MediaPlayerEvent")
                    .post(MediaPlayerEvent(binding.travelPoint!!.voicePath, MediaPlayerEvent.START))
                travelPointDetailStateViewModel.playState.value = true
            } else {
                LiveEventBus.get<MediaPlayerEvent>("MediaPlayerEvent").post(MediaPlayerEvent(null, MediaPlayerEvent.END))
                travelPointDetailStateViewModel.playState.value = false
            }
        }
    }

    override fun createObserver() {
        travelPointDetailStateViewModel.playState.observe(viewLifecycleOwner) { playStatus ->
            if (playStatus) {
                binding.tvVoice.run {
                    text = context.resources.getString(R.string.travel_speak_end)
                    isSelected = true
                }
            } else {
                binding.tvVoice.run {
                    text = context.resources.getString(R.string.travel_speak_start)
                    isSelected = false
                }
            }
        }

        //语音播放状态监听，用于显示"停止播放"按钮的选中状态
        LiveEventBus
            .get<MediaPlayerEvent>("MediaPlayerEvent")
            .observe(viewLifecycleOwner) {
                // The event's contents are ignored; every post on this key sets playState back to
                // false.
                travelPointDetailStateViewModel.playState.value = false
            }
    }

    override fun onDestroy() {
        // Posts END before the superclass teardown so narration started from this screen is told
        // to stop when the fragment goes away.
        LiveEventBus.get<MediaPlayerEvent>("MediaPlayerEvent").post(MediaPlayerEvent(null, MediaPlayerEvent.END))
        super.onDestroy()
    }
}
