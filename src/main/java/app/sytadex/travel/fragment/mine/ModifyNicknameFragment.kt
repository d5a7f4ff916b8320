/*
 * Lets the user change their nickname: a debounced confirm button sends the typed text to
 * modifyNickName, and resultLiveData then writes the new name into the shared user info. The user
 * info is re-posted to its LiveData, saved under "user", and the fragment goes back.
 */
package app.sytadex.travel.fragment.mine

import android.os.Bundle
import app.sytadex.travel.R
import app.sytadex.travel.databinding.FragmentModifyNicknameBinding
import app.sytadex.travel.ext.back
import app.sytadex.travel.fragment.base.LisperFragment
import app.sytadex.travel.utils.MMKVUtil
import app.sytadex.travel.vm.request.ModifyNickNameRequestViewModel
import com.blankj.utilcode.util.ClickUtils

class ModifyNicknameFragment :
    LisperFragment<ModifyNickNameRequestViewModel, FragmentModifyNicknameBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.modify_nickname))
        binding.vm = appDataViewModel
        ClickUtils.applySingleDebouncing(binding.tvConfirm) {
            // Blank input made only of spaces is not empty, so it passes this check.
            if (binding.edtNickname.text.isNullOrEmpty()) {
                toast(getString(R.string.please_input_nickname))
            } else {
                viewModel.modifyNickName(binding.edtNickname.text.toString())
            }
        }
    }

    override fun createObserver() {
        viewModel.resultLiveData.observe(viewLifecycleOwner) {
            // The name saved is read again from the field when the result arrives, not taken from
            // the value that was sent.
            appDataViewModel.userInfo.value!!.nickname = binding.edtNickname.text.toString()
            // Re-assigning the LiveData makes it notify its observers, since only a field inside
            // the object changed.
            appDataViewModel.userInfo.value = appDataViewModel.userInfo.value
            MMKVUtil.setObject("user", appDataViewModel.userInfo.value!!)
            toast("修改昵称成功")
            back()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_modify_nickname
    }
}
