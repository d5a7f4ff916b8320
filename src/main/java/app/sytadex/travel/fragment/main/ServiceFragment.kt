/*
 * Builds the service tab of the main screen. It sizes four shadow views from the screen width,
 * then sends debounced taps on five entries to navigation actions out of the main fragment. The
 * convenience and visitor entries lead to the same destination and differ only in the title and
 * type passed in ConvenienceFragmentArgs.
 */
package app.sytadex.travel.fragment.main

import android.os.Bundle
import app.sytadex.commonlibrary.vm.BaseViewModel
import app.sytadex.travel.R
import app.sytadex.travel.databinding.FragmentServiceBinding
import app.sytadex.travel.ext.nav
import app.sytadex.travel.fragment.base.LisperFragment
import app.sytadex.travel.fragment.service.ConvenienceFragment
import app.sytadex.travel.fragment.service.ConvenienceFragmentArgs
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ScreenUtils

class ServiceFragment : LisperFragment<BaseViewModel, FragmentServiceBinding>() {

    companion object {
        @JvmStatic
        fun getInstance() = ServiceFragment()
    }

    override fun getLayoutId(): Int = R.layout.fragment_service

    override fun initView(savedInstanceState: Bundle?) {
        // This is a quarter of the width left after the dp_220 dimension, in pixels. For example,
        // a 1080 px screen with a 660 px dimension gives (1080 - 660) / 4 = 105.
        val shadowLen = (ScreenUtils.getScreenWidth() - resources.getDimension(R.dimen.dp_220))  / 4
        // All four shadows get the same limit, and toInt() truncates any fraction toward zero.
        binding.shadow1.setShadowLimit(shadowLen.toInt())
        binding.shadow2.setShadowLimit(shadowLen.toInt())
        binding.shadow3.setShadowLimit(shadowLen.toInt())
        binding.shadow4.setShadowLimit(shadowLen.toInt())
        ClickUtils.applySingleDebouncing(
            arrayOf(
                binding.llTravelComment, // 旅游点评
                binding.llConvenient, // 旅游便利
                binding.llTrafficGuide, // 交通指南
                binding.llUser, // 游客指南
                binding.ivService // 一站式服务
            )
        ) {
            // Matches the tapped view by identity against the bound views; every debounced view
            // has a branch here.
            when (it) {
                binding.llTravelComment -> {
                    nav(this, R.id.action_mainFragment_to_commentFragment)
                }
                binding.llConvenient -> {
                    val title = getString(R.string.service_convenient)
                    // Passes TYPE_CO with the localized title, while llUser below reaches the same
                    // action with TYPE_USER.
                    nav(this, R.id.action_mainFragment_to_convenienceFragment, ConvenienceFragmentArgs(title, ConvenienceFragment.TYPE_CO).toBundle())
                }
                binding.llUser -> {
                    val title = getString(R.string.travel_user)
                    nav(this, R.id.action_mainFragment_to_convenienceFragment, ConvenienceFragmentArgs(title, ConvenienceFragment.TYPE_USER).toBundle())
                }
                binding.llTrafficGuide -> {
                    nav(this, R.id.action_mainFragment_to_guideFragment)
                }
                binding.ivService -> nav(this, R.id.action_mainFragment_to_oneServiceFragment)
            }
        }
    }
}
