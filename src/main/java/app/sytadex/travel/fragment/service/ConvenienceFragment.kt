/*
 * Shows a paged list of Convenience items, with the title and type taken from navigation
 * arguments. Pull-to-refresh and load-more both call getList, which asks the view model for a page
 * of 20. The observer appends each result and moves realIndex, the page that the next load-more
 * requests. Loading, empty and error states are all drawn on the same refresh layout.
 */
package app.sytadex.travel.fragment.service

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import app.sytadex.travel.R
import app.sytadex.travel.data.StateData
import app.sytadex.travel.data.bean.Convenience
import app.sytadex.travel.databinding.FragmentTitleListBinding
import app.sytadex.travel.fragment.base.LisperFragment
import app.sytadex.travel.vm.request.ConvenienceRequestViewModel
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup

class ConvenienceFragment :
    LisperFragment<ConvenienceRequestViewModel, FragmentTitleListBinding>() {

    /**
     * This is the next page to request on load-more. It only advances when a result arrives, so a
     * failed load-more asks for the same page again.
     */
    private var realIndex = PageRefreshLayout.startIndex

    companion object {
        const val TYPE_CO = 0
        const val TYPE_USER = 1
    }

    override fun initView(savedInstanceState: Bundle?) {
        val args by navArgs<ConvenienceFragmentArgs>()
        setTitle(args.title)

        binding.pageRefresh.run {
            onRefresh {
                getList(index)
            }

            onLoadMore {
                // Replaces the layout's own page index with the one tracked from results.
                index = realIndex
                getList(index)
            }
        }

        binding.recycleView.linear().setup {
            addType<Convenience> { R.layout.item_convenience }
        }
    }

    private fun getList(pageNumber: Int) {
        val args by navArgs<ConvenienceFragmentArgs>()
        viewModel.getList(pageNumber, 20, args.type)
    }

    override fun lazyLoad() {
        // Passing true also starts the refresh callback, so the first page is requested here.
        binding.pageRefresh.showLoading(
            StateData(
                -1,
                getString(
                    R.string.lisper_request
                )
            ), true
        )
    }

    override fun showEmptyView() {
        binding.pageRefresh.showEmpty()
    }

    override fun showErrorView(msg: String) {
        binding.pageRefresh.run {
            // When content is already shown, a failure only ends the pending load and shows a
            // toast, leaving the list in place.
            if (loaded) {
                finish(false, true)
                toast(msg)
            } else {
                showError(
                    StateData(
                        R.drawable.ic_error,
                        msg
                    )
                )
            }
        }
    }

    override fun createObserver() {
        viewModel.resultLiveData.observe(viewLifecycleOwner) {
            binding.pageRefresh.run {
                // For example, with a start index of 1, a refresh result sets realIndex to 2, and
                // each later page result adds 1.
                if (index == PageRefreshLayout.startIndex) {
                    realIndex = index + 1
                } else {
                    realIndex++
                }
                addData(it.datas) {
                    // Load-more stays available until a result has over set.
                    !it.over
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_title_list
    }

}
