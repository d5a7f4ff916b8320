/*
 * Binds a phone number to an account. The token from the navigation arguments is held in a state
 * view model. The send and commit buttons check the entered number, and for commit the code,
 * before calling the request view model. A successful bind saves the token, posts login and back
 * events on LiveEventBus, and navigates back to the login screen.
 */
package app.sytadex.travel.fragment.mine

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.sytadex.travel.R
import app.sytadex.travel.databinding.FragmentBindMobileBinding
import app.sytadex.travel.event.BackEvent
import app.sytadex.travel.event.LoginEvent
import app.sytadex.travel.ext.back
import app.sytadex.travel.fragment.base.LisperFragment
import app.sytadex.travel.utils.MMKVUtil
import app.sytadex.travel.vm.request.BindMobileRequestViewModel
import app.sytadex.travel.vm.state.BindMobileStateViewModel
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.RegexUtils
import com.jeremyliao.liveeventbus.LiveEventBus

class BindMobileFragment : LisperFragment<BindMobileRequestViewModel, FragmentBindMobileBinding>() {

    /**
     * Holds the form fields (token, mobile, code) bound to the layout. It is passed whole to the
     * request view model calls.
     */
    private val bindMobileStateViewModel by viewModels<BindMobileStateViewModel>()

    override fun getLayoutId(): Int = R.layout.fragment_bind_mobile

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.bind_mobile))
        binding.vm = bindMobileStateViewModel
        // Without arguments, the token keeps whatever starting value the state view model gives
        // it.
        arguments?.let {
            val args = BindMobileFragmentArgs.fromBundle(it)
            bindMobileStateViewModel.token.set(args.token)
        }
        ClickUtils.applySingleDebouncing(
            arrayOf(
                binding.tvSend,
                binding.tvCommit
            )
        ) {
            when (it) {
                binding.tvSend -> {
                    // An empty or null number gets its own message before the format check, so
                    // illegal_mobile is shown only for non-empty input.
                    if (bindMobileStateViewModel.mobile.get().isNullOrEmpty()) {
                        toast(R.string.please_input_mobile)
                        return@applySingleDebouncing
                    }
                    if (RegexUtils.isMobileExact(bindMobileStateViewModel.mobile.get())) {
                        viewModel.getCode(bindMobileStateViewModel)
                    } else {
                        toast(getString(R.string.illegal_mobile))
                    }
                }
                // Commit checks in order that a number is present, that its format is valid, and
                // then that a code is present. Only when all three pass is bindMobile called.
                binding.tvCommit -> {
                    if (bindMobileStateViewModel.mobile.get().isNullOrEmpty()) {
                        toast(R.string.please_input_mobile)
                        return@applySingleDebouncing
                    }
                    if (RegexUtils.isMobileExact(bindMobileStateViewModel.mobile.get())) {
                        if (bindMobileStateViewModel.code.get().isNullOrEmpty()) {
                            toast(R.string.please_input_code)
                            return@applySingleDebouncing
                        } else {
                            viewModel.bindMobile(bindMobileStateViewModel)
                        }
                    } else {
                        toast(getString(R.string.illegal_mobile))
                    }
                }
            }
        }
    }

    override fun createObserver() {
        viewModel.codeInfoLiveData.observe(viewLifecycleOwner) {
            // Runs whenever a code response is delivered; the payload itself is not read.
            binding.tvSend.start()
        }
        viewModel.resultLiveData.observe(viewLifecycleOwner) {
            // Throws if the token field is null. The token is saved before either event is posted
            // and before navigating back.
            MMKVUtil.setToken(bindMobileStateViewModel.token.get()!!)
            LiveEventBus.get<LoginEvent>(LoginEvent::class.java.simpleName).post(LoginEvent(true))
            LiveEventBus.get<BackEvent>(BackEvent::class.java.simpleName).post(BackEvent())
            toast("绑定成功")
            back(R.id.loginFragment, true)
        }
    }
}
