/*
 * Shows one ticket's details under a collapsing toolbar and makes the buy button either launch a
 * WeChat mini program or open the ticket's URL in the in-app web page. The Ticket arrives through
 * navigation arguments and is bound to the layout. A Transferee instance is created in initView
 * and destroyed in onDestroy.
 */
package app.sytadex.travel.fragment.home

import android.os.Bundle
import app.sytadex.commonlibrary.vm.BaseViewModel
import app.sytadex.travel.R
import app.sytadex.travel.data.bean.Ticket
import app.sytadex.travel.databinding.FragmentBuyDetailBinding
import app.sytadex.travel.ext.back
import app.sytadex.travel.ext.nav
import app.sytadex.travel.fragment.WebFragmentArgs
import app.sytadex.travel.fragment.base.LisperFragment
import app.sytadex.travel.widget.dialog.MessageDialog
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils
import com.gyf.immersionbar.ImmersionBar
import com.hitomi.tilibrary.transfer.Transferee
import com.hjq.toast.ToastUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class BuyDetailFragment : LisperFragment<BaseViewModel, FragmentBuyDetailBinding>() {

    override fun getLayoutId() = R.layout.fragment_buy_detail

    private lateinit var transferee: Transferee

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.setTitleBar(requireActivity(), binding.toolbar)

        transferee = Transferee.getDefault(requireActivity())

        binding.toolbar.setNavigationOnClickListener {
            back(this)
        }

        // Swaps the back icon as the collapsing layout toggles its scrim: the white icon while the
        // scrim is hidden, the app icon once it shows.
        binding.xCollapsingToolbarLayout.setOnScrimsListener { layout, isShow ->
            if (!isShow) {
                binding.toolbar.setNavigationIcon(R.mipmap.ic_white_back)
            } else {
                binding.toolbar.setNavigationIcon(R.mipmap.ic_app_back)
            }
        }

        // A missing arguments bundle or a null ticket makes this cast throw, so the fragment must
        // be opened with a ticket.
        val ticket = arguments?.let { BuyDetailFragmentArgs.fromBundle(it).ticket } as Ticket
        binding.bean = ticket

        ClickUtils.applySingleDebouncing(binding.tvBuy) {
            // StringUtils.isEmpty also counts null as empty, which is why url!! in the else branch
            // cannot fail.
            if (StringUtils.isEmpty(ticket.url)) {
                // Without the WeChat package a toast asks the user to install it and nothing else
                // happens.
                if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                    ToastUtils.show("请您安装微信")
                    return@applySingleDebouncing
                }
                // The mini program opens only after the user confirms; username and the optional
                // path come from the ticket, and the release program type is requested.
                MessageDialog.Builder(requireActivity(), confirm = {
                    val api = WXAPIFactory.createWXAPI(
                        context,
                        "YOUR_WECHAT_APP_ID"
                    )
                    val req = WXLaunchMiniProgram.Req()
                    req.userName = ticket.username
                    ticket.path?.let { req.path = it }
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                    api.sendReq(req)
                }).showTitle(false)
                    .setMessage("即将打开微信小程序")
                    .create()
                    .show()
            } else {
                val url = ticket.url
                nav(
                    this, R.id.action_buyFragment_to_webFragment,
                    WebFragmentArgs("", url = url!!).toBundle()
                )
            }
        }
    }

    /**
     * transferee is lateinit and set in initView, which must have run before this point.
     */
    override fun onDestroy() {
        transferee.destroy()
        super.onDestroy()
    }
}
