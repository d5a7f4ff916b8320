/*
 * Shows a paged, category-filtered list of shops whose items open the detail screen.
 * Pull-to-refresh and load-more both call getList, which sends the category argument, the current
 * location and a page number to the view model. createObserver appends each result and advances
 * realIndex, the page to request next. The first request waits for lazyLoad, which refreshes at
 * once or after a location result tagged for this fragment and category arrives.
 */
package app.sytadex.travel.fragment.home

import android.os.Bundle
import app.sytadex.travel.R
import app.sytadex.travel.data.StateData
import app.sytadex.travel.data.bean.Shop
import app.sytadex.travel.databinding.FragmentListBinding
import app.sytadex.travel.ext.nav
import app.sytadex.travel.fragment.base.LisperFragment
import app.sytadex.travel.fragment.recommend.DetailFragmentArgs
import app.sytadex.travel.vm.request.ShopListRequestViewModel
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.logcat.LogCat

class EatItemFragment :
    LisperFragment<ShopListRequestViewModel, FragmentListBinding>() {

    companion object {
        const val CATEGORY_ID = "category_id"

        @JvmStatic
        fun getInstance(): EatItemFragment {
            return EatItemFragment()
        }
    }

    /**
     * Next page to load. It only advances when a result arrives, so a failed load-more asks for
     * the same page again.
     */
    private var realIndex: Int = PageRefreshLayout.startIndex

    override fun initView(savedInstanceState: Bundle?) {
        binding.pageRefresh.onRefresh {
            getList(index)
        }.onLoadMore {
            // Copies realIndex into the layout's index so the request and the observer's
            // first-page check both see the page that was actually asked for.
            index = realIndex
            getList(index)
        }

        binding.recycleView.linear().setup {
            addType<Shop>(R.layout.item_shop)
            onClick(R.id.detail_item) {
                nav(
                    R.id.action_eatFragment_to_detailFragment,
                    DetailFragmentArgs(
                        getModel<Shop>().id.toString(),
                        getModel<Shop>().distance
                    ).toBundle()
                )
            }
        }

        // Shows the loading placeholder without refreshing. The request itself starts in lazyLoad.
        binding.pageRefresh.showLoading(
            stateData = StateData(-1, getString(R.string.lisper_request)),
            showRefresh = false
        )
    }

    override fun showErrorView(msg: String) {
        binding.pageRefresh.apply {
            // loaded separates a failure after content was shown (keep the list, end the refresh
            // or load, show a toast) from a failure on the very first load.
            if (loaded) {
                finish(false, true)  // 加载期间出错显示刷新状态
                toast(msg)
            } else {
                showError(
                    stateData = StateData(R.drawable.ic_error, msg)
                )  // 初始就出错状态显示占位图
            }
        }
    }

    override fun showEmptyView() {
        binding.pageRefresh.showEmpty()
    }

    /**
     * The tag is the class name plus the category argument, the same string createObserver checks,
     * so each category page reacts only to its own location result. When needRequestLocation
     * returns false the list refreshes at once; otherwise the refresh runs from its callback.
     */
    override fun lazyLoad() {
        // 懒加载时请求
        if (!needRequestLocation(
                this::class.java.simpleName + requireArguments().getString(CATEGORY_ID),
                "为了给您提供附近更准确的美食搜索功能，需要申请定位权限"
            ) {
                binding.pageRefresh.refresh()
            }
        ) {
            binding.pageRefresh.refresh()
        }
    }

    private fun getList(index: Int) {
        // Without fragment arguments no request is sent.
        arguments?.let { args ->
            val categoryId = args.getString(CATEGORY_ID)
            LogCat.e("开始请求 $categoryId", "shit")
            viewModel.getList(
                lng = appDataViewModel.locationResult.value?.longitude,
                lat = appDataViewModel.locationResult.value?.latitude,
                tagId = categoryId,
                pageNumber = index,
                20,
                restaurantType = 0,
                null,
                searchType = 1
            )
        }
    }

    override fun createObserver() {
        viewModel.resultLiveData.observe(viewLifecycleOwner) {
            binding.pageRefresh.apply {
                // With a startIndex of 1, the first-page result sets realIndex to 2. Each later
                // page raises it by one, so load-more then asks for 3, 4 and so on.
                if (index == PageRefreshLayout.startIndex) {
                    realIndex = index + 1
                } else {
                    realIndex++
                }
                // it.over stops paging: addData gets hasMore false once the result reports the
                // last page.
                addData(it.datas) {
                    !it.over
                }
            }
        }

        appDataViewModel.locationResult.observe(viewLifecycleOwner) {
            if (it.name == this::class.java.simpleName + requireArguments().getString(
                    CATEGORY_ID
                )
            ) {
                binding.pageRefresh.refresh()
                // Clears the name so this tag no longer matches and the same location value does
                // not refresh the list again.
                appDataViewModel.locationResult.value!!.name = null
            }
        }

    }

    override fun getLayoutId() = R.layout.fragment_list

}
