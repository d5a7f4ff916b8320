/*
 * Shows one order's details: initView sets the title and a loading state, lazyLoad requests the
 * order by the id in its arguments, and createObserver binds what the view model returns. Each
 * order that arrives triggers a QR code request sized to the image view's width, and then the
 * content is shown.
 */
package app.sytadex.travel.fragment.order

import android.os.Bundle
import app.sytadex.travel.R
import app.sytadex.travel.data.StateData
import app.sytadex.travel.databinding.FragmentOrderDetailBinding
import app.sytadex.travel.fragment.base.LisperFragment
import app.sytadex.travel.vm.request.OrderRequestViewModel

/**
 * ”订单详情“ 页面
 */
class OrderDetailFragment : LisperFragment<OrderRequestViewModel, FragmentOrderDetailBinding>() {

    override fun getLayoutId() = R.layout.fragment_order_detail

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.order_detail))
        binding.stateLayout.showLoading(StateData(-1, getString(R.string.lisper_request)))
    }

    override fun lazyLoad() {
        //请求订单详情
        arguments?.let {
            // Without arguments no request is made and the loading state stays, while a bundle
            // lacking the id key requests an empty id.
            val args = OrderDetailFragmentArgs.fromBundle(it)
            viewModel.getOrder(args.id)
        }
    }

    override fun showErrorMsg(msg: String) {
        binding.stateLayout.showError(StateData(R.drawable.ic_error, msg))
    }

    override fun createObserver() {
        //订单详情
        viewModel.orderDetailLiveData.observe(viewLifecycleOwner) {
            binding.bean = it
            //请求二维码
            viewModel.getCode(it.code, binding.ivCode.layoutParams.width)
            //显示界面展示
            binding.stateLayout.showContent()
        }
        //二维码
        viewModel.bitmapLiveData.observe(viewLifecycleOwner) {
            //显示二维码
            binding.ivCode.setImageBitmap(it)
        }
    }
}
