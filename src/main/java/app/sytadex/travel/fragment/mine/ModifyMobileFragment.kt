/*
 * Runs a two-step phone number change, where isVerify in the state view model picks the step.
 * While it is false, the field shows the current number masked, sending a code goes through
 * sendVerifyCode and committing calls verifyMobile. When verifyMobileLiveData fires, isVerify
 * becomes true, the field is cleared and unlocked, and the same two buttons then call sendNewCode
 * and bindMobile for the typed number. When resultLiveData fires, the new number is written into
 * the shared user info, saved under "user", and the screen closes.
 */
package app.sytadex.travel.fragment.mine

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.sytadex.travel.R
import app.sytadex.travel.databinding.FragmentModifyMobileBinding
import app.sytadex.travel.ext.back
import app.sytadex.travel.fragment.base.LisperFragment
import app.sytadex.travel.utils.MMKVUtil
import app.sytadex.travel.vm.request.ModifyMobileRequestViewModel
import app.sytadex.travel.vm.state.ModifyMobileStateViewModel
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.RegexUtils

/**
 * The request view model comes from the base class, and the state view model holds the mobile and
 * code fields that the layout binds to.
 */
class ModifyMobileFragment :
    LisperFragment<ModifyMobileRequestViewModel, FragmentModifyMobileBinding>() {

    private val modifyMobileStateViewModel: ModifyMobileStateViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.modify_mobile))
        binding.vm = modifyMobileStateViewModel
        // One debounced listener serves both buttons, and the clicked view picks the branch.
        ClickUtils.applySingleDebouncing(arrayOf(binding.tvSend, binding.tvCommit)) {
            if (it == binding.tvSend) {
                if (modifyMobileStateViewModel.mobile.get().isNullOrEmpty()) {
                    toast(R.string.please_input_mobile)
                    return@applySingleDebouncing
                }
                // The format check runs only in the second step, because in the first step the
                // field holds the masked number, such as "138****5678", which can never match.
                if (modifyMobileStateViewModel.isVerify.value == true && !RegexUtils.isMobileExact(modifyMobileStateViewModel.mobile.get())) {
                    toast(getString(R.string.illegal_mobile))
                    return@applySingleDebouncing
                }
                // In the first step the code goes to the number stored in appDataViewModel, not to
                // the text in the field.
                if (modifyMobileStateViewModel.isVerify.value == false) {
                    viewModel.sendVerifyCode(appDataViewModel = appDataViewModel)
                } else {
                    viewModel.sendNewCode(modifyMobileStateViewModel = modifyMobileStateViewModel)
                }
            } else if (it == binding.tvCommit) {
                if (modifyMobileStateViewModel.mobile.get().isNullOrEmpty()) {
                    toast(R.string.please_input_mobile)
                    return@applySingleDebouncing
                }
                if (modifyMobileStateViewModel.isVerify.value == true && !RegexUtils.isMobileExact(modifyMobileStateViewModel.mobile.get())) {
                    toast(getString(R.string.illegal_mobile))
                    return@applySingleDebouncing
                }
                // Only a commit needs a code, so sending a code skips this check.
                if (modifyMobileStateViewModel.code.get().isNullOrEmpty()) {
                    toast(R.string.please_input_code)
                    return@applySingleDebouncing
                }
                if (modifyMobileStateViewModel.isVerify.value == false) {
                    viewModel.verifyMobile(
                        modifyMobileStateViewModel = modifyMobileStateViewModel
                    )
                } else {
                    viewModel.bindMobile(modifyMobileStateViewModel = modifyMobileStateViewModel)
                }
            }
        }
    }

    override fun createObserver() {
        modifyMobileStateViewModel.isVerify.observe(viewLifecycleOwner) {
            // Entering the second step wipes the masked number and any old code, then unlocks the
            // field and puts the cursor at its start.
            if (it) {
                modifyMobileStateViewModel.mobile.set("")
                modifyMobileStateViewModel.code.set("")
                binding.edtMobile.isEnabled = true
                binding.tvSend.text = getString(R.string.send_code)
                // stop() undoes the start() made when the first code was sent, so the send button
                // is usable again.
                binding.tvSend.stop()
                binding.edtMobile.requestFocus()
                binding.edtMobile.setSelection(0)
            } else {
                // Show the current number with its middle digits masked
                modifyMobileStateViewModel.mobile.set(
                    appDataViewModel.userInfo.value!!.mobile!!.replaceRange(
                        3,
                        7,
                        "****"
                    )
                )
                // The masked value must stay read-only, since it is not a number the user can
                // edit.
                binding.edtMobile.isEnabled = false
            }

        }
        // Both send paths start the same tvSend, once the request view model reports that the code
        // was sent.
        viewModel.verifyMobileSendCodeLiveData.observe(viewLifecycleOwner) {
            binding.tvSend.start()
        }
        viewModel.verifyMobileLiveData.observe(viewLifecycleOwner) {
            modifyMobileStateViewModel.isVerify.value = true
        }
        viewModel.newMobileSendCodeLiveData.observe(viewLifecycleOwner) {
            binding.tvSend.start()
        }
        viewModel.resultLiveData.observe(viewLifecycleOwner) {
            // In the second step the field holds the new number in full, so it is copied into the
            // user info as typed.
            appDataViewModel.userInfo.value!!.mobile =
                modifyMobileStateViewModel.mobile.get()
            // Assigning the same object back makes the LiveData notify its observers of the
            // changed mobile.
            appDataViewModel.userInfo.value = appDataViewModel.userInfo.value
            // The updated user is also saved under the key "user".
            MMKVUtil.setObject("user", appDataViewModel.userInfo.value!!)
            toast("绑定成功")
            back()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_modify_mobile
    }
}
