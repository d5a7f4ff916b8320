/*
 * Shows four selectable AR feature tabs and a start button, keeping the chosen tab in
 * ArStateViewModel and launching the XR Unity player for it. initView binds the view model, sizes
 * the four shadow views from the screen width and registers one debounced click handler. Tab
 * clicks rewrite four boolean LiveData flags plus the text, image and tip fields, and the start
 * click reads those flags back to pick a launch mode. createObserver turns each flag change into a
 * selected or normal background on its label, so the flags are the state that both clicks and
 * rendering depend on.
 */
package app.sytadex.travel.fragment.home

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.sytadex.commonlibrary.vm.BaseViewModel
import app.sytadex.travel.KUnityActivity
import app.sytadex.travel.R
import app.sytadex.travel.databinding.FragmentArBinding
import app.sytadex.travel.ext.clickType
import app.sytadex.travel.ext.nav
import app.sytadex.travel.fragment.base.LisperFragment
import app.sytadex.travel.vm.state.ArStateViewModel
import app.sytadex.travel.worker.StatisticsClickWorker
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ScreenUtils
import com.sensetime.xrengine.XRUnityPlayerActivity

/**
 * The generic view model is only the plain BaseViewModel; all screen state lives in the separate,
 * fragment-scoped arStateViewModel.
 */
class ArFragment : LisperFragment<BaseViewModel, FragmentArBinding>() {

    override fun getLayoutId() = R.layout.fragment_ar

    /**
     * Obtained through viewModels(), so it is scoped to this fragment and the tab choice survives
     * configuration changes while the fragment lives.
     */
    private val arStateViewModel: ArStateViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        // Hands the layout's data binding the same instance that the click handler and observers
        // below update.
        binding.vm = arStateViewModel

        // getDimension returns pixels as a float; the screen width minus that value is split four
        // ways, e.g. a 1080 px screen with dp_315 at 945 px gives (1080 - 945) / 4 = 33.75, which
        // toInt truncates to 33.
        val dp315 = resources.getDimension(R.dimen.dp_315)
        val width = (ScreenUtils.getScreenWidth() - dp315) / 4

        // All four shadows receive the same truncated limit.
        binding.shadow1.setShadowLimit(width.toInt())
        binding.shadow2.setShadowLimit(width.toInt())
        binding.shadow3.setShadowLimit(width.toInt())
        binding.shadow4.setShadowLimit(width.toInt())

        // One debounced listener serves all five views, so rapid repeat taps are dropped, and the
        // when below dispatches on which view was clicked.
        ClickUtils.applySingleDebouncing(
            arrayOf(
                binding.tvStart,
                binding.shadow1,
                binding.shadow2,
                binding.shadow3,
                binding.shadow4
            )
        ) {
            when (it) {
                binding.tvStart -> {
                    // A logged-out user is sent to login before any statistic is recorded or
                    // player started.
                    if (!isLogin()) {
                        nav(this@ArFragment, R.id.action_arFragment_to_loginFragment)
                        return@applySingleDebouncing
                    }
                    // The four flags are checked one by one; each shadow handler sets exactly one
                    // flag true and the rest false, so after any tab click only one branch runs,
                    // recording its click type and then starting the player with that tab's mode
                    // number.
                    if (arStateViewModel.firstTab.value == true) {
                        clickType(StatisticsClickWorker.CLICK_GUIDE)
                        XRUnityPlayerActivity.startSDK(
                            requireActivity(),
                            KUnityActivity::class.java,
                            1
                        )
                    }

                    if (arStateViewModel.secondTab.value == true) {
                        clickType(StatisticsClickWorker.CLICK_CAR)
                        XRUnityPlayerActivity.startSDK(
                            requireActivity(),
                            KUnityActivity::class.java,
                            0
                        )
                    }

                    if (arStateViewModel.thirdTab.value == true) {
                        clickType(StatisticsClickWorker.CLICK_EAT)
                        XRUnityPlayerActivity.startSDK(
                            requireActivity(),
                            KUnityActivity::class.java,
                            3
                        )
                    }

                    if (arStateViewModel.fourthTab.value == true) {
                        clickType(StatisticsClickWorker.CLICK_ZOO)
                        XRUnityPlayerActivity.startSDK(
                            requireActivity(),
                            KUnityActivity::class.java,
                            2
                        )
                    }
                }
                // Each tab branch sets its own flag true and clears the other three, then copies
                // the texts and tips entry at its index (0 to 3) into the observable fields; texts
                // and tips need at least four entries or these reads throw.
                binding.shadow1 -> {
                    arStateViewModel.firstTab.value = true
                    arStateViewModel.secondTab.value = false
                    arStateViewModel.thirdTab.value = false
                    arStateViewModel.fourthTab.value = false

                    arStateViewModel.text.set(arStateViewModel.texts[0])
                    arStateViewModel.imageResId.set(R.mipmap.ic_ar_next_location)
                    arStateViewModel.functionTip.set(arStateViewModel.tips.first())
                }
                binding.shadow2 -> {
                    arStateViewModel.firstTab.value = false
                    arStateViewModel.secondTab.value = true
                    arStateViewModel.thirdTab.value = false
                    arStateViewModel.fourthTab.value = false

                    arStateViewModel.text.set(arStateViewModel.texts[1])
                    arStateViewModel.imageResId.set(R.mipmap.ic_ar_next_car)
                    arStateViewModel.functionTip.set(arStateViewModel.tips[1])
                }
                binding.shadow3 -> {
                    arStateViewModel.firstTab.value = false
                    arStateViewModel.secondTab.value = false
                    arStateViewModel.thirdTab.value = true
                    arStateViewModel.fourthTab.value = false

                    arStateViewModel.text.set(arStateViewModel.texts[2])
                    arStateViewModel.imageResId.set(R.mipmap.ic_ar_next_eat)
                    arStateViewModel.functionTip.set(arStateViewModel.tips[2])
                }
                binding.shadow4 -> {
                    arStateViewModel.firstTab.value = false
                    arStateViewModel.secondTab.value = false
                    arStateViewModel.thirdTab.value = false
                    arStateViewModel.fourthTab.value = true

                    arStateViewModel.text.set(arStateViewModel.texts[3])
                    arStateViewModel.imageResId.set(R.mipmap.ic_ar_next_zoom)
                    arStateViewModel.functionTip.set(arStateViewModel.tips[3])
                }
            }
        }
    }

    override fun createObserver() {
        // Observers are bound to viewLifecycleOwner, so they stop with the view; once active, each
        // is handed the latest flag value if one has been set, so labels show the current
        // selection after the view is recreated.
        arStateViewModel.firstTab.observe(viewLifecycleOwner) {
            if (it) {
                binding.tvArGuide.background =
                    ContextCompat.getDrawable(requireActivity(), R.mipmap.ic_ar_select)
            } else {
                binding.tvArGuide.background =
                    ContextCompat.getDrawable(requireActivity(), R.mipmap.ic_ar_normal)
            }
        }
        arStateViewModel.secondTab.observe(viewLifecycleOwner) {
            if (it) {
                binding.tvArCar.background =
                    ContextCompat.getDrawable(requireActivity(), R.mipmap.ic_ar_select)
            } else {
                binding.tvArCar.background =
                    ContextCompat.getDrawable(requireActivity(), R.mipmap.ic_ar_normal)
            }
        }
        arStateViewModel.thirdTab.observe(viewLifecycleOwner) {
            if (it) {
                binding.tvArEat.background =
                    ContextCompat.getDrawable(requireActivity(), R.mipmap.ic_ar_select)
            } else {
                binding.tvArEat.background =
                    ContextCompat.getDrawable(requireActivity(), R.mipmap.ic_ar_normal)
            }
        }
        arStateViewModel.fourthTab.observe(viewLifecycleOwner) {
            if (it) {
                binding.tvArZoom.background =
                    ContextCompat.getDrawable(requireActivity(), R.mipmap.ic_ar_select)
            } else {
                binding.tvArZoom.background =
                    ContextCompat.getDrawable(requireActivity(), R.mipmap.ic_ar_normal)
            }
        }
    }
}
