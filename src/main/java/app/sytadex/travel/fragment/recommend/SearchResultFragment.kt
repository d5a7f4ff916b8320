/*
 * Shows a two-column, paged list of search results for a keyword and search type taken from the
 * fragment arguments. The PageRefreshLayout's refresh and load-more callbacks call getList, and
 * results come back through two LiveData observers into setData. setData adds each page to the
 * list and tracks the next page number in realIndex. lazyLoad starts the first load through
 * showLoading, and a location observer refreshes the list when a location result tagged with this
 * class name arrives. Tapping an item navigates to a detail or travel-point screen or opens an
 * ArticleDialog, depending on the item's type and fields.
 */
package app.sytadex.travel.fragment.recommend

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.sytadex.netlibrary.response.PageList
import app.sytadex.travel.R
import app.sytadex.travel.data.StateData
import app.sytadex.travel.data.bean.HomeSearch
import app.sytadex.travel.data.bean.SearchFlag
import app.sytadex.travel.data.bean.Shop
import app.sytadex.travel.data.bean.TravelPoint
import app.sytadex.travel.databinding.FragmentSearchResultBinding
import app.sytadex.travel.event.SearchFlagEvent
import app.sytadex.travel.ext.keyBoardSearch
import app.sytadex.travel.ext.nav
import app.sytadex.travel.fragment.base.LisperFragment
import app.sytadex.travel.fragment.home.TravelPointFragmentArgs
import app.sytadex.travel.utils.MMKVUtil
import app.sytadex.travel.vm.request.ShopListRequestViewModel
import app.sytadex.travel.vm.state.SearchResultStateViewModel
import app.sytadex.travel.widget.dialog.ArticleDialog
import com.drake.brv.PageRefreshLayout
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.jeremyliao.liveeventbus.LiveEventBus

class SearchResultFragment : LisperFragment<ShopListRequestViewModel, FragmentSearchResultBinding>() {

    //搜索类型，由页面参数传入
    private var searchType: Int = 0

    //下一页真实的页码
    private var realIndex = PageRefreshLayout.startIndex

    /**
     * Scoped to this fragment and bound to the layout through binding.vm, so its keyword field
     * holds the text from the search box.
     */
    private val searchResultStateViewModel: SearchResultStateViewModel by viewModels()

    override fun getLayoutId() = R.layout.fragment_search_result

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.search_result))
        arguments?.let {
            // Both values are read from SearchFragmentArgs; with no arguments the keyword stays
            // unset and searchType stays 0.
            searchResultStateViewModel.keyword.set(SearchFragmentArgs.fromBundle(it).keyword)
            searchType = SearchFragmentArgs.fromBundle(it).type
        }
        binding.vm = searchResultStateViewModel
        binding.edtSearch.keyBoardSearch {
            searchResultStateViewModel.keyword.get()?.let {
                // Loads the saved history under "history" (an empty SearchFlag if none), adds the
                // keyword with addFlag and saves it back, then posts an event so listeners can
                // reload the history.
                val searchFlag = MMKVUtil.getObject("history", SearchFlag::class.java) ?: SearchFlag("")
                MMKVUtil.setObject("history", SearchFlag(searchFlag.addFlag(it)))
                LiveEventBus.get<SearchFlagEvent>("SearchFlagEvent").post(SearchFlagEvent())
                // The list refreshes only after the soft keyboard has been hidden.
                hideSoftInputAfter {
                    binding.pageRefresh.apply {
                        refresh()
                    }
                }
            }
        }

        binding.pageRefresh.apply {
            onRefresh {
                getList(index)
            }

            onLoadMore {
                // Load-more replaces the layout's own page index with realIndex, so the requested
                // page follows the count that setData keeps.
                index = realIndex
                getList(index)
            }

        }

        binding.recycleView.grid(2).divider {
            setDrawable(R.drawable.shape_divide_10h)
            orientation = DividerOrientation.GRID
            setStartVisible(true)
            setEndVisible(true)
        }.setup {
            addType<Shop> { R.layout.item_search_result }
            addType<HomeSearch> { R.layout.item_search_home_result }
            onClick(R.id.detail_item) {
                when (itemViewType) {
                    R.layout.item_search_result -> {
                        // Shops with restaurantType 2 open a dialog with their details instead of
                        // navigating to the detail screen.
                        if ((getModel() as Shop).restaurantType != 2) {
                            nav(
                                R.id.action_searchResultFragment_to_detailFragment,
                                DetailFragmentArgs((getModel() as Shop).id.toString(), (getModel() as Shop).distance).toBundle()
                            )
                        } else {
                            with(getModel<Shop>()) {
                                ArticleDialog.Builder(requireActivity())
                                    .setName(name)
                                    .setImage(imgPath)
                                    .setAddress(address)
                                    .setPrice(singleCost.toString())
                                    .create().show()
                            }
                        }
                    }

                    R.layout.item_search_home_result -> {
                        with(getModel<HomeSearch>()) {
                            // A type of -1 opens the travel-point screen with a TravelPoint built
                            // from only id and recordId, leaving the other string fields empty.
                            if (type == -1) {
                                nav(
                                    R.id.action_searchResultFragment_to_travelPointFragment,
                                    TravelPointFragmentArgs(
                                        TravelPoint(
                                            id,
                                            "", "", "", "", recordId, ""
                                        )
                                    ).toBundle()
                                )
                            } else {
                                nav(
                                    R.id.action_searchResultFragment_to_detailFragment,
                                    DetailFragmentArgs(id.toString(), distance).toBundle()
                                )
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * showLoading's second argument is the negation of needRequestLocation, so when that call
     * returns true no refresh starts here and the callback's refresh loads the list instead.
     */
    override fun lazyLoad() {
        //发送历史关键字广播
        LiveEventBus.get<SearchFlagEvent>("SearchFlagEvent").post(SearchFlagEvent())

        //发起请求
        binding.pageRefresh.showLoading(
            StateData(-1, getString(R.string.lisper_request)),
            !needRequestLocation(
                javaClass.simpleName,
                "为了给您提供附近更准确的搜索功能，需要申请定位权限"
            ) {
                binding.pageRefresh.refresh()
            }
        )
    }

    private fun getList(index: Int) {
        // Longitude and latitude are null until a location has been received; the page size is
        // fixed at 20.
        viewModel.getList(
            appDataViewModel.locationResult.value?.longitude,
            appDataViewModel.locationResult.value?.latitude,
            null,
            index, 20,
            3,
            searchResultStateViewModel.keyword.get(), searchType
        )
    }

    override fun showEmptyView() {
        binding.pageRefresh.showEmpty()
    }

    override fun showErrorView(msg: String) {
        // If content is already shown, a failure only ends the load with a toast; otherwise the
        // whole layout switches to the error state.
        if (binding.pageRefresh.loaded) {
            binding.pageRefresh.finish(false, true)
            toast(msg)
        } else {
            binding.pageRefresh.showError(StateData(R.drawable.ic_error, msg))
        }
    }

    override fun createObserver() {
        appDataViewModel.locationResult.observe(viewLifecycleOwner, {
            // Only location results tagged with this fragment's class name refresh the list.
            // Setting the name to null afterwards means the value LiveData delivers again on
            // re-observe does not refresh the list a second time.
            if (it.name == javaClass.simpleName) {
                binding.pageRefresh.refresh()
                appDataViewModel.locationResult.value!!.name = null
            }
        })

        viewModel.resultLiveData.observe(viewLifecycleOwner, { setData(it) })
        // Both streams go to setData because the adapter registers both Shop and HomeSearch rows.
        viewModel.resultHomeLiveData.observe(viewLifecycleOwner, { setData(it) })
    }

    private fun setData(pageList: PageList<out Any>) {
        // With startIndex 1, loading pages 1, 2 and 3 sets realIndex to 2, 3 and 4 in turn.
        if (binding.pageRefresh.index == PageRefreshLayout.startIndex) {
            realIndex = binding.pageRefresh.index + 1
        } else {
            realIndex += 1
        }
        // The layout keeps offering load-more until the page reports over.
        binding.pageRefresh.addData(pageList.datas) { !pageList.over }
    }

}
