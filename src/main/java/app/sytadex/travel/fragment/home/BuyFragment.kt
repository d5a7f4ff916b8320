/*
 * Shows a pull-to-refresh list of ticket groups, each holding a nested list of tickets, and sends
 * each ticket tap to a detail page, an image viewer, a notes page, a web purchase page or a WeChat
 * mini program. A refresh calls getList, which asks BuyTicketRequestViewModel for tickets. Results
 * come back through resultLiveData, observed in createObserver, and are fed to the
 * PageRefreshLayout. The transferee image viewer is created in initView and released in onDestroy,
 * so initView must run first.
 */
package app.sytadex.travel.fragment.home

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.sytadex.commonlibrary.ext.appContext
import app.sytadex.netlibrary.constant.UrlConstant
import app.sytadex.travel.R
import app.sytadex.travel.data.StateData
import app.sytadex.travel.data.bean.BuyTicket
import app.sytadex.travel.data.bean.Ticket
import app.sytadex.travel.databinding.FragmentTitleListBinding
import app.sytadex.travel.ext.nav
import app.sytadex.travel.fragment.WebFragmentArgs
import app.sytadex.travel.fragment.base.LisperFragment
import app.sytadex.travel.vm.request.BuyTicketRequestViewModel
import app.sytadex.travel.widget.dialog.MessageDialog
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.hitomi.tilibrary.transfer.TransferConfig
import com.hitomi.tilibrary.transfer.Transferee
import com.hjq.toast.ToastUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.vansz.glideimageloader.GlideImageLoader

/***
 * Query ticket page
 */
class BuyFragment : LisperFragment<BuyTicketRequestViewModel, FragmentTitleListBinding>() {
    //Picture scaling utility class
    lateinit var transferee: Transferee

    override fun getLayoutId() = R.layout.fragment_title_list
    override fun initView(savedInstanceState: Bundle?) {
        setTitle(R.string.buy1)
        titleBar?.setRightTitle(R.string.create_order)
        // Debounced so a quick double tap navigates only once; a user who is not logged in goes to
        // login instead of order creation.
        ClickUtils.applySingleDebouncing(titleBar?.rightView) {
            nav(if (isLogin()) R.id.action_buyFragment_to_createOrderFragment else R.id.action_buyFragment_to_loginFragment)
        }

        transferee = Transferee.getDefault(requireActivity())

        // Every refresh, including the first one started from lazyLoad, loads data through this
        // block.
        binding.pageRefresh.onRefresh {
            getList()
        }
        binding.recycleView.linear().setup {
            addType<BuyTicket> { R.layout.item_buy_title }
            // onCreate runs once per view holder, so the nested list's margins, divider and
            // adapter are built once and reused; onBind only swaps its models.
            onCreate {
                //Change the margins of the nested list to align with the text
                findView<RecyclerView>(R.id.recycle_view).apply {
                    // The cast expects the nested RecyclerView's parent to give it margin layout
                    // params.
                    val params = this.layoutParams as ViewGroup.MarginLayoutParams
                    params.leftMargin = this.resources.getDimension(R.dimen.dp_26).toInt()
                    params.rightMargin = this.resources.getDimension(R.dimen.dp_14).toInt()
                    divider {
                        setDrawable(R.drawable.shape_divide_line)
                    }
                }.linear().setup {
                    addType<Ticket> { R.layout.item_buy_ticket }
                    onClick(R.id.tv_buy, R.id.tv_buy_info,R.id.iv_pic,R.id.item) {
                        // Inside this nested adapter, getModel refers to the Ticket row that was
                        // tapped, not the outer BuyTicket group.
                        val model = getModel<Ticket>()
                        when (it) {
                            R.id.item->{
                                nav(R.id.action_buyFragment_to_buyDetailFragment,
                                    BuyDetailFragmentArgs(getModel()).toBundle())
                            }
                            R.id.iv_pic -> {
                                transferee.apply(
                                    TransferConfig.build()
                                        .setImageLoader(GlideImageLoader.with(appContext))
                                        .setDuration(300)
                                        .bindImageView(findView<ImageView>(R.id.iv_pic), getModel<Ticket>().imgPath?:"")
                                ).show()
                            }
                            R.id.tv_buy_info -> {
                                //Purchase notes
                                nav(R.id.action_buyFragment_to_webFragment, WebFragmentArgs("${getString(R.string.buy_info_title)}", "${UrlConstant.baseUrl}/api/aboutUs/purchaseNotes").toBundle())
                            }
                            R.id.tv_buy -> {
                                // isEmpty is true for both a null and an empty url, so either
                                // choice goes to the WeChat branch and never to the web page.
                                if (StringUtils.isEmpty(model.url)) {
                                    // Checks for the WeChat package before offering to launch the
                                    // mini program; without it only a toast is shown.
                                    if (AppUtils.isAppInstalled("com.tencent.mm")) {
                                        // The block given to the builder builds and sends the mini
                                        // program launch request.
                                        MessageDialog.Builder(requireActivity()) {
                                            val api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID")
                                            val request = WXLaunchMiniProgram.Req()
                                            request.userName = model.username
                                            // A null path leaves the request's path unset.
                                            model.path?.let { path ->
                                                request.path = path
                                            }
                                            request.miniprogramType = 0 // Open official version
                                            api.sendReq(request)
                                        }.showTitle(false).setMessage("即将打开微信小程序").create().show()
                                    } else {
                                        ToastUtils.show("请您安装微信")
                                    }
                                }else{
                                    // Opens the ticket's own purchase url with an empty title.
                                    nav(R.id.action_buyFragment_to_webFragment, WebFragmentArgs("", "${getModel<Ticket>().url}").toBundle())
                                }
                            }
                        }
                    }
                }
            }
            onBind {
                // Each bind replaces the nested list's models with this group's tickets.
                findView<RecyclerView>(R.id.recycle_view).setModels(getModel<BuyTicket>().ticketList)
            }
        }

    }

    override fun lazyLoad() {
        // Passing true shows the loading state and also starts a refresh, which runs the onRefresh
        // block above.
        binding.pageRefresh.showLoading(StateData(-1, getString(R.string.lisper_request)), true)
    }

    private fun getList() {
        viewModel.getTicket()
    }

    // Set the blank page
    override fun showEmptyView() {
        binding.pageRefresh.showEmpty()
    }


    // Set error message
    override fun showErrorView(msg: String) {
        val pageRefresh: PageRefreshLayout = binding.pageRefresh
        // If content was already shown, only the refresh is ended as failed and a toast is shown,
        // so the list stays visible; otherwise the whole page switches to the error state.
        if (pageRefresh.loaded) {
            pageRefresh.finish(false, true)
            toast(msg)
        } else {
            pageRefresh.showError(StateData(R.drawable.ic_error, msg))
        }
    }

    //Register network request listener
    override fun createObserver() {


        viewModel.resultLiveData.observe(viewLifecycleOwner, {
            // On a refresh addData replaces the list, and when loading more it appends; the block
            // returns whether more pages exist, so over being false keeps load-more enabled.
            binding.pageRefresh.addData(it.datas) {
                !it.over
            }
        })
    }

    override fun onDestroy() {
        // Release resources
        transferee.destroy()
        // The viewer is released before the base class's own teardown.
        super.onDestroy()
    }

}
