/*
 * Shows a three-image guide banner that does not auto-loop. Reaching the last page reveals a
 * countdown label and starts a five-second linear animator that writes the countdown text into the
 * state view model bound to the layout. Tapping the label, the animator reaching four, or the
 * animator ending each call goToMain, which opens MainActivity once and finishes.
 */
package app.sytadex.travel

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import app.sytadex.commonlibrary.activity.BaseVmDbActivity
import app.sytadex.commonlibrary.vm.BaseViewModel
import app.sytadex.lisper.adapter.GuideBannerAdapter
import app.sytadex.travel.databinding.ActivityAppGuideBinding
import app.sytadex.travel.vm.state.AppGuideStateViewModel
import com.blankj.utilcode.util.ClickUtils
import com.youth.banner.listener.OnPageChangeListener

class GuideActivity : BaseVmDbActivity<BaseViewModel, ActivityAppGuideBinding>() {

    private val appGuideStateViewModel: AppGuideStateViewModel by viewModels()

    private lateinit var valueAnimator: ValueAnimator

    /**
     * Keeps the countdown from restarting if the user swipes away from the last page and back
     * again.
     */
    private var isAnimStart = false

    /**
     * Set once navigation has begun or the activity is being destroyed; goToMain checks it, so it
     * acts at most once.
     */
    private var flag = false

    override fun getLayoutId(): Int = R.layout.activity_app_guide

    override fun initView(savedInstanceState: Bundle?) {
        //state管理
        binding.vm = appGuideStateViewModel

        // 设置初始数据
        val bannerDataList = arrayListOf(
            R.mipmap.ic_guide_3,
            R.mipmap.ic_guide_2,
            R.mipmap.ic_guide_1
        )
        //EMMBanner常规使用
        binding.bannerGuide.setAdapter(GuideBannerAdapter(bannerDataList))
            .isAutoLoop(false)
            .addBannerLifecycleObserver(this)
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    // Index 2 is the third image, the last in the list.
                    if (position == 2 && !isAnimStart) {
                        isAnimStart = true
                        binding.tvCount.visibility = View.VISIBLE
                        valueAnimator.start()
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

            })


        ClickUtils.applySingleDebouncing(binding.tvCount) {
            goToMain()
        }

        valueAnimator = ValueAnimator.ofFloat(0f, 5f)
        // 设置动画时长
        valueAnimator.duration = 5000
        // 设置插值器
        valueAnimator.interpolator = LinearInterpolator()
        // 设置重复次数
        valueAnimator.repeatCount = 0


        valueAnimator.addUpdateListener {
            // The animated value runs from 0 to 5 and is truncated to an int: at 1.7 seconds it is
            // 1.7, which truncates to 1, so the label ends in (4).
            appGuideStateViewModel.second.set("\u8fdb\u5165\u666f\u533a(${5.minus(it.animatedValue.toString().toFloat().toInt())})")

            // Navigation fires once the value reaches 4, about four seconds in, so the label
            // counts 5 down to 1 and never shows 0.
            if (it.animatedValue.toString().toFloat().toInt() == 4) {
                goToMain()
            }

        }

        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            // Also invoked when cancel() runs, so goToMain and onDestroy rely on flag to keep this
            // from navigating a second time.
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                goToMain()
            }
        })


    }

    private fun goToMain() {
        if (!flag) {
            // The flag is set before cancel() because cancelling runs the end listener, which
            // calls back into this method.
            flag = true
            valueAnimator.cancel()
            //要跳转的界面
            startActivity(Intent(this, MainActivity::class.java))
            //动画，两个过渡效果，第一个是新的Activity的，第二个是老的Activity移出
            overridePendingTransition(R.anim.window_alpha_in, R.anim.window_alpha_out)
            finish()
        }
    }

    override fun onResume() {
        valueAnimator.resume()
        super.onResume()
    }

    override fun onPause() {
        valueAnimator.pause()
        super.onPause()
    }

    override fun onDestroy() {
        flag = true
        valueAnimator.cancel()
        super.onDestroy()
    }
}
