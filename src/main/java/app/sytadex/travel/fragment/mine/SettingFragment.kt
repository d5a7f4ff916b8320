/*
 * Runs the account settings screen: binding or unbinding WeChat, changing the mobile number,
 * opening the user and privacy agreements, logging out and deleting the account. All clicks go
 * through one debounced handler that either navigates, opens a confirm dialog, or sends a WeChat
 * authorization request. Results return through SettingRequestViewModel LiveData and LiveEventBus.
 * A WxCode event starts binding with its code. Bind and unbind post LoginEvent(true), while logout
 * and deletion post LoginEvent(false).
 */
package app.sytadex.travel.fragment.mine

import android.os.Bundle
import app.sytadex.netlibrary.constant.UrlConstant
import app.sytadex.travel.R
import app.sytadex.travel.data.bean.UserInfo
import app.sytadex.travel.databinding.FragmentSettingsBinding
import app.sytadex.travel.event.LoginEvent
import app.sytadex.travel.event.WxCode
import app.sytadex.travel.ext.back
import app.sytadex.travel.ext.nav
import app.sytadex.travel.fragment.WebFragmentArgs
import app.sytadex.travel.fragment.base.LisperFragment
import app.sytadex.travel.utils.MMKVUtil
import app.sytadex.travel.utils.SpecConstant
import app.sytadex.travel.vm.request.SettingRequestViewModel
import app.sytadex.travel.widget.dialog.DeleteUserDialog
import app.sytadex.travel.widget.dialog.MessageDialog
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.drake.logcat.LogCat
import com.hjq.toast.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelmsg.SendAuth

class SettingFragment :
    LisperFragment<SettingRequestViewModel, FragmentSettingsBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(R.string.system_setting)
        binding.vm = appDataViewModel
        binding.tvVersionInfo.text = "V" + AppUtils.getAppVersionName()
        // Debouncing drops repeated taps on these eight views, so a double tap cannot open two
        // dialogs or send two authorization requests.
        ClickUtils.applySingleDebouncing(
            arrayOf(
                binding.tvWxGo, binding.tvMobileGo, binding.tvUser, binding.tvUnbind,
                binding.tvModify, binding.tvLogout, binding.tvPrivilege, binding.tvDelete
            )
        ) {
            when (it) {
                binding.tvUnbind, binding.tvWxGo -> {
                    val userInfo: UserInfo? = appDataViewModel.userInfo.value
                    // A null userInfo and an empty weChatNo both count as unbound, so these two
                    // views start binding in that case and offer unbinding otherwise.
                    if (userInfo?.weChatNo.isNullOrEmpty()) {
                        if (AppUtils.isAppInstalled("com.tencent.mm")) {
                            // The authorization code is not returned here; it arrives later as a
                            // WxCode event observed in createObserver.
                            val req = SendAuth.Req()
                            req.scope = "snsapi_userinfo"
                            req.state = "app.sytadex.travel"
                            SpecConstant.wx_api.sendReq(req)
                        } else {
                            ToastUtils.show("请您安装微信")
                        }
                    } else {
                        // Unbinding is requested only after confirmation, and its result is
                        // handled in createObserver.
                        MessageDialog.Builder(requireActivity()) {
                            viewModel.unbindWx()
                        }.showTitle(false)
                            .setMessage("是否确定解绑?")
                            .create()
                            .show()
                    }
                }

                binding.tvModify, binding.tvMobileGo -> {
                    nav(R.id.action_settingFragment_to_modifyMobileFragment)
                }
                binding.tvUser -> {
                    // Both agreement pages open the same web fragment with a title and baseUrl
                    // plus a fixed path.
                    val webFragmentArgs = WebFragmentArgs(
                        getString(R.string.setting_rule),
                        UrlConstant.baseUrl + "/api/aboutUs/userAgreement"
                    )
                    nav(R.id.action_settingFragment_to_webFragment, webFragmentArgs.toBundle())
                }
                binding.tvPrivilege -> {
                    val webFragmentArgs = WebFragmentArgs(
                        getString(R.string.privilege_rule),
                        UrlConstant.baseUrl + "/api/aboutUs/privacyAgreement"
                    )
                    nav(R.id.action_settingFragment_to_webFragment, webFragmentArgs.toBundle())
                }
                binding.tvLogout -> {
                    MessageDialog.Builder(requireActivity()) {
                        // Stored user data is cleared except guide data, logged-out is announced,
                        // then this screen is popped; deletion repeats these steps once the server
                        // confirms.
                        MMKVUtil.clearUserExceptGuide()
                        LiveEventBus.get<LoginEvent>("LoginEvent").post(LoginEvent(false))
                        back()
                    }.showTitle(false)
                        .setMessage("是否退出登录?")
                        .create()
                        .show()
                }
                binding.tvDelete -> {
                    // The callback only sends the delete request; the screen reacts when
                    // deleteUserLiveData emits.
                    DeleteUserDialog.Builder(requireActivity(), {
                        viewModel.deleteUser()
                    })
                        .showTitle(false)
                        .setMessage("注销账号后，该账号下的个人资料和历史信息都将无法找回, 是否继续？")
                        .setCancel("继续注销")
                        .setCancelTextColor(R.color.order_red_text)
                        .setConfirm("取消")
                        .create()
                        .show()
                }
            }
        }

        // The switch only swaps its label between the open and closed strings.
        binding.btnSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.tvSwitch.text = getString(R.string.switch_open)
            } else {
                binding.tvSwitch.text = getString(R.string.switch_close)
            }
        }
    }

    override fun createObserver() {
        viewModel.unBindLiveData.observe(viewLifecycleOwner) {
            toast("解绑成功")
            LiveEventBus.get<LoginEvent>("LoginEvent").post(LoginEvent(true))
        }
        viewModel.bindLiveData.observe(viewLifecycleOwner) {
            toast("绑定成功")
            LiveEventBus.get<LoginEvent>("LoginEvent").post(LoginEvent(true))
        }
        // bindWx runs for each WxCode received while this view's lifecycle is active.
        LiveEventBus.get<WxCode>("WxCode").observe(viewLifecycleOwner) {
            LogCat.e("开始绑定微信")
            viewModel.bindWx(it.code)
        }
        viewModel.deleteUserLiveData.observe(viewLifecycleOwner) {
            MMKVUtil.clearUserExceptGuide()
            LiveEventBus.get<LoginEvent>("LoginEvent").post(LoginEvent(false))
            back()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_settings
}
