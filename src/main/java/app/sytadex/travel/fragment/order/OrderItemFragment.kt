/*
 * Shows one paged list of orders for the tab position stored under INDEX. lazyLoad puts the
 * PageRefreshLayout into its loading state, and the refresh and load-more callbacks call getList,
 * which asks OrderRequestViewModel for a status and page. The orderLiveData observer appends each
 * page and advances realIndex, which load-more uses for the next request. Row and button clicks
 * open order detail by id or dial the order's phone.
 */
package app.sytadex.travel.fragment.order

import android.os.Bundle
import app.sytadex.travel.R
import app.sytadex.travel.data.StateData
import app.sytadex.travel.data.bean.Order
import app.sytadex.travel.databinding.FragmentListBinding
import app.sytadex.travel.ext.nav
import app.sytadex.travel.fragment.base.LisperFragment
import app.sytadex.travel.vm.request.OrderRequestViewModel
import com.blankj.utilcode.util.PhoneUtils
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import kotlin.jvm.JvmStatic

class OrderItemFragment : LisperFragment<OrderRequestViewModel, FragmentListBinding>(){

    override fun getLayoutId() = R.layout.fragment_list

    /**
     * Holds the page to request on the next load-more, advanced only when a page arrives.
     */
    private var realIndex= PageRefreshLayout.startIndex

    companion object {
        const val INDEX = "index"
        @JvmStatic
        fun getInstance(): OrderItemFragment {
            return OrderItemFragment()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.pageRefresh.onRefresh {
            getList(index)
        }
        binding.pageRefresh.onLoadMore {
            // Inside this lambda, index is the PageRefreshLayout's page counter, so overwriting it
            // makes the request use the page counted by the observer.
            index=realIndex
            getList(index)
        }
       binding.recycleView.linear().setup {
            addType<Order> { R.layout.item_order }
            onClick(R.id.tv_look, R.id.item) {
                when(it) {
                    R.id.item-> {
                        nav(R.id.action_orderFragment_to_orderDetailFragment, OrderDetailFragmentArgs((getModel<Order>()).id.toString()).toBundle())
                    }
                    R.id.tv_look->  {
                        // An order with used "0" opens its detail, and any other value dials its
                        // phone number.
                        if (getModel<Order>().used =="0")
                            nav(R.id.action_orderFragment_to_orderDetailFragment, OrderDetailFragmentArgs((getModel<Order>()).id.toString()).toBundle())
                        else {
                            PhoneUtils.dial(getModel<Order>().phone)
                        }
                    }
                }
            }
        }
    }

    override fun showEmptyView() {
        binding.pageRefresh.showEmpty()
    }

    override fun showErrorView(msg: String) {
        with(binding.pageRefresh) {
            // Once a page is shown, a failure keeps the list, ends loading as failed with hasMore
            // so the user can retry, and toasts. Before that, a full error state replaces the
            // list.
            if (this.loaded) {
                this.finish(success = false, hasMore = true)
                toast(msg)
            } else showError(StateData(R.drawable.ic_error,msg))
        }
    }

    private fun getList(index: Int){
        arguments?.let {
            val what = it.getInt(INDEX)
            // the second tab (completed) is requested with status -1
            viewModel.getOrder(if (what==1) -1 else what,index)
        }
    }


    override fun createObserver() {
        viewModel.orderLiveData.observe(viewLifecycleOwner) {
            with(binding.pageRefresh) {
                // With startIndex 1, for example, the first page sets realIndex to 2, and each
                // later page adds 1, so page 2 arriving gives 3.
                if (this.index == PageRefreshLayout.startIndex)
                    realIndex = this.index+1
                else
                    realIndex+=1
                // More pages are allowed while the response's over flag is false.
                this.addData(
                    data = it.datas,
                ) { !it.over }
            }
        }
    }


    override fun lazyLoad() {
        binding.pageRefresh.showLoading(StateData(-1,getString(R.string.lisper_request)), true)
    }

}
