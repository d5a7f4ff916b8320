/*
 * Runs the login screen. It checks the phone and code fields held in LoginStateViewModel, then
 * asks the request view model to send a code or log in, or starts a WeChat authorization request.
 * Results come back through the observers registered in createObserver. Those observers store the
 * token, post a LoginEvent and leave the screen. A WeChat code arrives as a WxCode bus event and
 * is passed to wxLogin; its result either finishes login or opens the mobile-binding screen.
 * initRule turns the agreement text into two tappable links that open the web screen.
 */
package app.sytadex.travel.fragment.login

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels

import app.sytadex.commonlibrary.ext.getAppContext
import app.sytadex.netlibrary.constant.UrlConstant
import app.sytadex.travel.R
import app.sytadex.travel.databinding.FragmentLoginBinding
import app.sytadex.travel.event.BackEvent
import app.sytadex.travel.event.LoginEvent
import app.sytadex.travel.event.WxCode
import app.sytadex.travel.ext.back
import app.sytadex.travel.ext.nav
import app.sytadex.travel.fragment.WebFragmentArgs
import app.sytadex.travel.fragment.base.LisperFragment
import app.sytadex.travel.fragment.mine.BindMobileFragmentArgs
import app.sytadex.travel.utils.MMKVUtil
import app.sytadex.travel.utils.SpecConstant
import app.sytadex.travel.vm.request.LoginRequestViewModel
import app.sytadex.travel.vm.state.LoginStateViewModel

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.RegexUtils
import com.hjq.toast.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelmsg.SendAuth

/**
 * The generic LoginRequestViewModel is the viewModel used for network calls, while a separate
 * state model holds the form values.
 */
class LoginFragment : LisperFragment<LoginRequestViewModel, FragmentLoginBinding>() {

    /**
     * Scoped to this fragment and assigned to the binding in initView. getCode and login both
     * receive this whole object and read the form values from it.
     */
    private val loginStateViewModel by viewModels<LoginStateViewModel>()

    override fun getLayoutId() = R.layout.fragment_login

    override fun initView(savedInstanceState: Bundle?) {
        binding.vm = loginStateViewModel
        initRule()
        // One debounced listener serves all three views, so rapid repeat taps are dropped. Each
        // branch stops at its first failed check and shows a toast.
        ClickUtils.applySingleDebouncing(
            arrayOf(
                binding.tvLogin,
                binding.tvSend,
                binding.tvWx
            )
        ) {
            when {
                it == binding.tvSend -> {
                    // Sending a code needs only a non-empty number that passes
                    // RegexUtils.isMobileExact; agreement is not checked here.
                    if (loginStateViewModel.mobile.get().isNullOrEmpty()) {
                        toast(R.string.please_input_mobile)
                        return@applySingleDebouncing
                    }
                    if (!RegexUtils.isMobileExact(loginStateViewModel.mobile.get())) {
                        toast(getString(R.string.illegal_mobile))
                        return@applySingleDebouncing
                    }
                    viewModel.getCode(loginStateViewModel)
                }
                it == binding.tvLogin -> {
                    if (loginStateViewModel.mobile.get().isNullOrEmpty()) {
                        toast(R.string.please_input_mobile)
                        return@applySingleDebouncing
                    }
                    if (!RegexUtils.isMobileExact(loginStateViewModel.mobile.get())) {
                        toast(getString(R.string.illegal_mobile))
                        return@applySingleDebouncing
                    }
                    if (loginStateViewModel.code.get().isNullOrEmpty()) {
                        toast(R.string.please_input_code)
                        return@applySingleDebouncing
                    }
                    // Only an explicit false stops login; a null value falls through to the
                    // request.
                    if (loginStateViewModel.agree.get() == false) {
                        toast(getString(R.string.agree_user_rule))
                        return@applySingleDebouncing
                    }
                    viewModel.login(loginStateViewModel)
                }
                it == binding.tvWx -> {
                    if (loginStateViewModel.agree.get() == false) {
                        toast(getString(R.string.agree_user_rule))
                        return@applySingleDebouncing
                    }
                    // Looks for the WeChat app's package before building the request. The sendReq
                    // result is not checked, and the authorization code comes back later as a
                    // WxCode bus event.
                    if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                        ToastUtils.show("请您安装微信")
                        return@applySingleDebouncing
                    }
                    val sendAuth = SendAuth.Req()
                    // snsapi_userinfo asks for the user-info scope; state is a value WeChat echoes
                    // back with the response.
                    sendAuth.scope = "snsapi_userinfo"
                    sendAuth.state = "app.sytadex.travel"
                    SpecConstant.wx_api.sendReq(sendAuth)
                }
            }
        }
    }

    // The first 《…》 links to the user agreement, the last one to the privacy agreement.
    private fun initRule() {
        // The string must contain 《 and 》, otherwise indexOf returns -1 and setSpan throws. For
        // "x《ab》y《cd》" the first link covers [1,5), the second covers [6,10) and gray covers
        // [0,1). With only one pair, both links cover the same range.
        val source = getString(R.string.user_rule)
        val ssb = SpannableString(source)
        ssb.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val title = getString(R.string.setting_rule)
                val url = UrlConstant.baseUrl + "/api/aboutUs/userAgreement"
                nav(
                    R.id.action_loginFragment_to_webFragment,
                    WebFragmentArgs(title, url).toBundle()
                )
            }

            // Not calling super leaves out the default link color and underline, so the blue
            // ForegroundColorSpan added below decides the color.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, source.indexOf("《"), source.indexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val title = getString(R.string.privilege_rule)
                val url = UrlConstant.baseUrl + "/api/aboutUs/privacyAgreement"
                nav(
                    R.id.action_loginFragment_to_webFragment,
                    WebFragmentArgs(title, url).toBundle()
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }

        }, source.lastIndexOf("《"), source.lastIndexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Only the text before the first 《 is gray; text between and after the links keeps the
        // view's own color.
        ssb.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    getAppContext(),
                    R.color.login_rule_gray
                )
            ),
            0,
            source.indexOf("《"),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    getAppContext(),
                    R.color.login_rule_blue
                )
            ),
            source.indexOf("《"),
            source.indexOf("》") + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    getAppContext(),
                    R.color.login_rule_blue
                )
            ),
            source.lastIndexOf("《"),
            source.lastIndexOf("》") + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvRule.run {
            text = ssb
            // LinkMovementMethod routes touches to the ClickableSpans; without it the links never
            // fire. The transparent highlight hides the tint shown on tap.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = ContextCompat.getColor(getAppContext(), R.color.transparent)
        }
    }

    override fun createObserver() {
        // Observers use viewLifecycleOwner so they detach with the view. Any code result starts
        // tvSend, whatever its payload.
        viewModel.codeInfoLiveData.observe(viewLifecycleOwner) {
            binding.tvSend.start()
        }
        viewModel.tokenInfoLiveData.observe(viewLifecycleOwner) {
            MMKVUtil.setToken(it.token)
            // Other screens learn of the login through this bus event before this fragment pops
            // itself.
            LiveEventBus.get<LoginEvent>("LoginEvent").post(LoginEvent(true))
            toast(getString(R.string.login_success))
            back()
        }
        viewModel.wxLoginResult.observe(viewLifecycleOwner) {
            // When ifBind is true the token is not stored here; it is passed on to the binding
            // screen. Otherwise the same steps as phone login run.
            if (it.ifBind) {
                nav(
                    R.id.action_loginFragment_to_bindMobileFragment,
                    BindMobileFragmentArgs(it.token).toBundle()
                )
            } else {
                MMKVUtil.setToken(it.token)
                LiveEventBus.get<LoginEvent>("LoginEvent").post(LoginEvent(true))
                toast(getString(R.string.login_success))
                back()
            }
        }

        // A BackEvent posted from anywhere pops this screen while its view exists.
        LiveEventBus.get<BackEvent>("BackEvent").observe(viewLifecycleOwner) {
            back()
        }

        // Completes the WeChat flow started by tvWx: the code goes to wxLogin and the outcome
        // arrives on wxLoginResult.
        LiveEventBus.get<WxCode>("WxCode").observe(viewLifecycleOwner) {
            viewModel.wxLogin(it.code)
        }
    }
}
