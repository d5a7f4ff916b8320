/*
 * Shows one video in a GSY player hosted by a fragment and ties playback to the fragment
 * lifecycle. initView reads an ImgItem from the navigation arguments, using its image path for the
 * thumbnail and its video path as the source. It hides the player's own back and fullscreen
 * buttons and wires a debounced back arrow instead. The prepare callbacks set isPlay, which
 * onDestroyView checks before releasing the player. onPause and onResume pause and resume the
 * current player around the base calls.
 */
package app.sytadex.travel.fragment.service

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.sytadex.commonlibrary.vm.BaseViewModel
import app.sytadex.travel.R
import app.sytadex.travel.data.bean.ImgItem
import app.sytadex.travel.databinding.FragmentVideoPlayBinding
import app.sytadex.travel.ext.back
import app.sytadex.travel.ext.load
import app.sytadex.travel.fragment.base.LisperFragment
import com.blankj.utilcode.util.ClickUtils
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

class VideoPlayerFragment : LisperFragment<BaseViewModel, FragmentVideoPlayBinding>() {

    private var isPause = false
    /**
     * Becomes true once preparation starts and is never reset, so onDestroyView releases the
     * player only if a video was ever prepared.
     */
    private var isPlay = false

    override fun initView(savedInstanceState: Bundle?) {
        binding.videoPlayer.backButton.visibility = View.GONE
        binding.videoPlayer.fullscreenButton.visibility = View.GONE
        binding.videoPlayer.setBottomProgressBarDrawable(
            ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.video_seek_progress
            )
        )

        // With no arguments the player is given no URL or options; only the button setup above and
        // the back click below take effect.
        arguments?.let {
            // Throws if the bundle has no item, because fromBundle then leaves it null and this
            // non-null cast rejects null.
            val data = VideoPlayerFragmentArgs.fromBundle(it).item as ImgItem
            val imageView = ImageView(requireActivity())
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.load(data.imgPath)
            //arguments不为空
            val gsyVideoOption = GSYVideoOptionBuilder()
            gsyVideoOption.setThumbImageView(imageView)
                .setUrl(data.videoPath)
                .setCacheWithPlay(false)
                .setVideoAllCallBack(object : GSYSampleCallBack() {
                    override fun onStartPrepared(url: String?, vararg objects: Any?) {
                        super.onStartPrepared(url, *objects)
                        isPlay = true
                    }

                    override fun onPrepared(url: String?, vararg objects: Any?) {
                        super.onPrepared(url, *objects)
                        isPlay = true
                    }

                })
                .setNeedOrientationUtils(false)
                .build(binding.videoPlayer)
        }

        ClickUtils.applyGlobalDebouncing(binding.ivBack) {
            back()
        }
    }

    override fun onPause() {
        binding.videoPlayer.currentPlayer.onVideoPause()
        super.onPause()
        isPause = true
    }

    override fun onResume() {
        binding.videoPlayer.currentPlayer.onVideoResume(false)
        super.onResume()
        isPause = false
    }


    override fun onDestroyView() {
        if (isPlay) {
            binding.videoPlayer.currentPlayer.release()
        }
        super.onDestroyView()
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_video_play
    }
}
