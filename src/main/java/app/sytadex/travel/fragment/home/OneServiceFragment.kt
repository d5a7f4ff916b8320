/*
 * Shows a paged list of service packages, each with a nested horizontal list of images and a
 * button that opens the purchase notes in a web page. Refresh and load-more both call the view
 * model's getList with a page number. The serviceLiveData observer appends each page and advances
 * realIndex, which load-more copies into the layout's index before it requests.
 */
package app.sytadex.travel.fragment.home

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.sytadex.netlibrary.constant.UrlConstant
import app.sytadex.travel.R
import app.sytadex.travel.data.StateData
import app.sytadex.travel.data.bean.OneService
import app.sytadex.travel.data.bean.OneServiceImg
import app.sytadex.travel.databinding.FragmentTitleListBinding
import app.sytadex.travel.ext.nav
import app.sytadex.travel.fragment.WebFragmentArgs
import app.sytadex.travel.fragment.base.LisperFragment
import app.sytadex.travel.vm.request.OnServiceRequestViewModel
import app.sytadex.travel.widget.CLineTextView
import com.drake.brv.PageRefreshLayout
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup

class OneServiceFragment :
  LisperFragment<OnServiceRequestViewModel, FragmentTitleListBinding>() {

  override fun getLayoutId(): Int = R.layout.fragment_title_list

  // next page index to request on load-more
  private var realIndex= PageRefreshLayout.startIndex

  override fun initView(savedInstanceState: Bundle?) {
    setTitle(getString(R.string.one_service))
    binding.pageRefresh.run {
      onRefresh { getList(index) }
      onLoadMore {
        // The layout's own counter is overwritten so that the request uses the page the observer
        // worked out.
        index = realIndex
        getList(index)
      }
    }
    binding.recycleView.linear().divider {
      setDrawable(R.drawable.shape_divide_14h)
    }.setup {
      addType<OneService>(R.layout.item_one_service)
      onCreate {
        // The inner image list gets its layout manager, divider and adapter once per view holder,
        // so onBind only has to swap its models.
        findView<RecyclerView>(R.id.pic_recycle).linear(0).divider {
          setOrientation(DividerOrientation.VERTICAL)
          setDrawable(R.drawable.shape_divide_10h)
        }.setup {
          addType<OneServiceImg>(R.layout.item_single_pic)
        }
      }
      onBind {
        findView<RecyclerView>(R.id.pic_recycle).setModels(getModel<OneService>().imgs)
        // Package labels count from one, so the item at modelPosition 0 shows the suffix 1.
        findView<CLineTextView>(R.id.lt_title).text = "套餐${modelPosition+1}"
      }
      onClick(R.id.tv_buy_info) {
        nav(R.id.action_oneServiceFragment_to_webFragment, WebFragmentArgs(
          getString(R.string.buy_info_title),
          UrlConstant.baseUrl + "/api/aboutUs/purchaseNotes"
        ).toBundle())
      }
    }
  }

  override fun lazyLoad() {
    binding.pageRefresh.showLoading(
      StateData(-1, getString(R.string.lisper_request)),true
    )
  }

  private fun getList(pageNumber: Int) {
    viewModel.getList(pageNumber)
  }

  override fun showEmptyView() {
    binding.pageRefresh.showEmpty()
  }

  override fun showErrorView(msg: String) {
    // Once content is on screen, a failure only ends the refresh or load-more as unsuccessful and
    // shows a toast, so the list stays visible.
    if (binding.pageRefresh.loaded) {
      binding.pageRefresh.finish(false, true)
      toast(msg)
      return
    }
    binding.pageRefresh.showError(StateData(R.drawable.ic_error, msg))
  }

  override fun createObserver() {
    viewModel.serviceLiveData.observe(viewLifecycleOwner) {
      binding.pageRefresh.run {
        // If startIndex is 1, the first page sets realIndex to 2, and each later page adds one,
        // giving 3, 4 and so on.
        if (index == PageRefreshLayout.startIndex) realIndex= index + 1 else realIndex++
        addData(it.datas){
          // More pages may load only while the response does not report over.
          !it.over
        }
      }
    }
  }

}
