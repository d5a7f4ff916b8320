/*
 * Shows a paged list of Shop items for the category passed in the category_id argument. Category 2
 * uses a two-column grid whose item click opens a dialog, and other categories use a linear list
 * whose item click navigates to a detail screen. Refresh and load-more both go through getList,
 * which sends the current location and page number to the view model. Results come back through
 * resultLiveData, where realIndex is moved on so the next load-more asks for the following page.
 * The first load either happens at once or waits for a location result keyed to this fragment.
 */
package app.sytadex.travel.fragment.recommend

import android.os.Bundle
import app.sytadex.travel.R
import app.sytadex.travel.data.StateData
import app.sytadex.travel.data.bean.Shop
import app.sytadex.travel.databinding.FragmentListBinding
import app.sytadex.travel.ext.nav
import app.sytadex.travel.fragment.base.LisperFragment
import app.sytadex.travel.vm.request.ShopListRequestViewModel
import app.sytadex.travel.widget.dialog.ArticleDialog
import com.drake.brv.PageRefreshLayout
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup

class RecommendItemFragment : LisperFragment<ShopListRequestViewModel, FragmentListBinding>() {

    companion object {
        @JvmStatic
        fun getInstance(): RecommendItemFragment = RecommendItemFragment()

        const val CATEGORY_ID = "category_id"
    }

    // Page index to request on the next load-more
    private var realIndex = PageRefreshLayout.startIndex

    override fun getLayoutId() = R.layout.fragment_list

    override fun initView(savedInstanceState: Bundle?) {
        // Load-more copies realIndex into the layout's index, so a page is only requested after
        // the previous result has advanced realIndex.
        binding.pageRefresh.onRefresh { getList(index) }
            .onLoadMore {
                index = realIndex
                getList(index)
            }

        // Without arguments no layout manager or adapter is set on the list.
        arguments?.let {
            if (it.getInt(CATEGORY_ID) == 2) {
                binding.recycleView.grid(2)
                    .divider {
                        setDrawable(R.drawable.shape_divide_14h)
                        orientation = DividerOrientation.GRID
                        endVisible = true
                    }
                    .setup {
                        addType<Shop> { R.layout.item_search_result }
                        onClick(R.id.detail_item) {
                            with(getModel<Shop>()) {
                                ArticleDialog.Builder(requireActivity())
                                    .setName(name)
                                    .setImage(imgPath)
                                    .setAddress(address)
                                    .setPrice(singleCost.toString())
                                    .create()
                                    .show()
                            }
                        }
                    }
            } else {
                binding.recycleView.linear().setup {
                    addType<Shop> { R.layout.item_shop }
                    onClick(R.id.detail_item) {
                        nav(
                            R.id.action_mainFragment_to_detailFragment,
                            DetailFragmentArgs(
                                getModel<Shop>().id.toString(),
                                getModel<Shop>().distance
                            ).toBundle()
                        )

                    }

                }
            }
        }
        binding.pageRefresh.showLoading(StateData(-1, getString(R.string.lisper_request)), false)
    }

    override fun lazyLoad() {
        // The key is the class name plus the category id, the same value matched in the location
        // observer, so each category instance reacts only to its own location result.
        if (!needRequestLocation((javaClass.simpleName + requireArguments().getInt(CATEGORY_ID)), "为了给您提供附近更准确的酒店、美食搜索功能，需要申请定位权限") {
                binding.pageRefresh.refresh()
            })
            binding.pageRefresh.refresh()
    }

    /**
     * Returns null when there are no arguments. The category id is passed as the receiver this,
     * with a page size of 20.
     */
    private fun getList(pageNumber: Int) = arguments?.getInt(CATEGORY_ID)?.run {
        viewModel.getList(
            appDataViewModel.locationResult.value?.longitude,
            appDataViewModel.locationResult.value?.latitude,
            null,
            pageNumber,
            20,
            this,
            null,
            1
        )
    }

    override fun showEmptyView() {
        binding.pageRefresh.showEmpty()
    }

    override fun showErrorView(msg: String) {
        with(binding.pageRefresh) {
            // Once data has been shown, a failure only ends the load and shows a toast, so the
            // list stays visible. Before that, the full error state replaces it.
            if (this.loaded) {
                finish(false, true)
                toast(msg)
            } else {
                showError(StateData(R.drawable.ic_error, msg))
            }

        }
    }

    override fun createObserver() {
        viewModel.resultLiveData.observe(viewLifecycleOwner) {
            with(binding.pageRefresh) {
                // On a refresh, index equals startIndex, so the next page is startIndex + 1. Every
                // later result adds one. For example, if startIndex were 1: refresh gives 2, and
                // the first load-more gives 3.
                realIndex = if (index == PageRefreshLayout.startIndex) {
                    index + 1
                } else {
                    realIndex += 1
                    realIndex
                }
                // More pages are allowed only while the result's over flag is false.
                addData(it.datas) { !it.over }
            }

        }

        appDataViewModel.locationResult.observe(viewLifecycleOwner) {
            if (it.name == (javaClass.simpleName + requireArguments().getInt(CATEGORY_ID))) {
                binding.pageRefresh.refresh()
                // Clearing the name stops the same location value from triggering a second refresh
                // when it is observed again.
                appDataViewModel.locationResult.value!!.name = null
            }
        }

    }
}
