/*
 * Hosts the main screen: a view pager of five child fragments driven by a bottom navigation bar,
 * plus a middle button that navigates to the travel screen. On setup it checks whether the rule
 * agreement was accepted, showing a rule dialog until it is, and only then grants Tencent location
 * privacy consent and starts location through the host MainActivity. The check reruns on each
 * return to the foreground and on each CheckRule event. A LoginEvent with a false flag resets the
 * screen to the first tab.
 */
package app.sytadex.travel.fragment

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.sytadex.baselibrary.dialog.BaseDialog
import app.sytadex.commonlibrary.vm.BaseViewModel
import app.sytadex.netlibrary.constant.UrlConstant
import app.sytadex.travel.MainActivity
import app.sytadex.travel.R
import app.sytadex.travel.databinding.FragmentMainBinding
import app.sytadex.travel.event.CheckRule
import app.sytadex.travel.event.LoginEvent
import app.sytadex.travel.ext.clickType
import app.sytadex.travel.ext.doSelected
import app.sytadex.travel.ext.initFragment
import app.sytadex.travel.ext.nav
import app.sytadex.travel.fragment.base.LisperFragment
import app.sytadex.travel.fragment.main.HomeFragment
import app.sytadex.travel.fragment.main.MineFragment
import app.sytadex.travel.fragment.main.RecommendFragment
import app.sytadex.travel.fragment.main.ServiceFragment
import app.sytadex.travel.utils.MMKVUtil
import app.sytadex.travel.widget.dialog.RuleDialog
import app.sytadex.travel.worker.StatisticsClickWorker
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.Utils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.map.geolocation.TencentLocationManager

class MainFragment : LisperFragment<BaseViewModel, FragmentMainBinding>() {


    // Index 2 is a placeholder; the middle tab opens a separate screen
    private val fragmentList =
        arrayListOf<Fragment>(
            HomeFragment.getInstance(),
            RecommendFragment.getInstance(),
            Fragment(),
            ServiceFragment.getInstance(),
            MineFragment.getInstance()
        )

    override fun getLayoutId(): Int = R.layout.fragment_main

    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.registerAppStatusChangedListener(appStatusListener)
        // An offscreen limit equal to the list size keeps all five pages alive, so switching tabs
        // does not recreate them.
        binding.mainViewpager.initFragment(childFragmentManager, fragmentList)
            .setOffscreenPageLimit(fragmentList.size)

        // Keeps the bar in sync when the page changes by code, such as the login observer below;
        // the page index is used directly as the menu item index.
        binding.mainViewpager.doSelected {
            binding.bottomNav.menu.getItem(it).isChecked = true
        }
        binding.mainViewpager.setNoScroll(false)
        binding.bottomNav.apply {
            itemIconTintList = null
            // Menu ids map to pages 0, 1, 3 and 4, so page 2 is never selected here. The mine tab
            // switches only when isLogin() is true; otherwise it navigates to login.
            setOnNavigationItemSelectedListener {
                when (it.itemId) {
                    R.id.menu_home -> {
                        binding.mainViewpager.setCurrentItem(0, false)
                    }
                    R.id.menu_recommend -> {
                        binding.mainViewpager.setCurrentItem(1, false)
                    }
                    R.id.menu_service -> {
                        binding.mainViewpager.setCurrentItem(3, false)
                    }
                    R.id.menu_mine -> {
                        if (isLogin())
                            binding.mainViewpager.setCurrentItem(4, false)
                        else
                            this@MainFragment.nav(R.id.action_mainFragment_to_loginFragment)
                    }
                }
                // Returning false stops the bar from marking the tapped item itself. Checking
                // happens in doSelected only when the page really changes, so a mine tap
                // redirected to login leaves the previous tab highlighted.
                false
            }
        }
        // Debouncing drops rapid repeat taps, so the travel screen is not pushed twice; the click
        // is recorded before navigating.
        ClickUtils.applySingleDebouncing(binding.tvMidTab) {
            clickType(StatisticsClickWorker.CLICK_HOME_TRAVEL)
            this@MainFragment.nav(R.id.action_mainFragment_to_travelFragment)
        }
        checkRule()
    }

    /**
     * Kept so that repeated checks, from the foreground callback or a CheckRule event, do not
     * stack a second dialog while one is showing.
     */
    private var ruleDialog: BaseDialog? = null

    private fun checkRule() {
        // The explicit comparison means only a stored false shows the dialog; any other value
        // takes the else branch.
        if (MMKVUtil.getRule() == false) {
            if (ruleDialog?.isShowing == true) return
            ruleDialog = RuleDialog.Builder(requireActivity(),{
                // Declining forwards a back press to the host activity.
                requireActivity().onBackPressed()
            },{
                // The flag is saved first, so later checks skip the dialog. Consent is granted
                // before initLocation, the same order as the else branch.
                MMKVUtil.setRule(true)
                TencentLocationManager.setUserAgreePrivacy(true)
                (activity as MainActivity).initLocation()
            },{
                this.nav(
                    R.id.action_mainFragment_to_webFragment,
                    WebFragmentArgs(
                        getString(R.string.privilege_rule), UrlConstant.baseUrl +
                                "/api/aboutUs/privacyAgreement"
                    ).toBundle()
                )
            },{
                this.nav(
                    R.id.action_mainFragment_to_webFragment,
                    WebFragmentArgs(
                        getString(R.string.setting_rule), UrlConstant.baseUrl +
                                "/api/aboutUs/userAgreement"
                    ).toBundle()
                )

            }).create().also { it.show() }
        } else {
            TencentLocationManager.setUserAgreePrivacy(true)
            (activity as MainActivity).initLocation()
        }
    }

    override fun createObserver() {
        LiveEventBus.get<LoginEvent>("LoginEvent").observe(this, Observer {
            if (!it.flag) {
                binding.bottomNav.selectedItemId = binding.bottomNav.menu.getItem(0).itemId
                binding.mainViewpager.setCurrentItem(0, false)
            }
        })
        LiveEventBus.get<CheckRule>("CheckRule").observe(this, Observer {
            checkRule()
        })
    }

    /**
     * Runs on every return to the foreground, so a user who has not accepted sees the dialog
     * again.
     */
    private val appStatusListener = object : Utils.OnAppStatusChangedListener{
        override fun onForeground(activity: Activity?) {
            checkRule()
        }

        override fun onBackground(activity: Activity?) {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in initView, so the listener does not outlive the view.
        AppUtils.unregisterAppStatusChangedListener(appStatusListener)
    }

}
