/*
 * Shows a paged list of Park items in a pull-to-refresh layout, requesting pages from
 * ParkRequestViewModel and appending each result as it arrives. A refresh asks for the start page,
 * and a load-more asks for the page held in realIndex. The result observer then advances
 * realIndex, so the next load-more knows which page follows. Tapping a row's icon opens navigation
 * to that park's coordinates. Tapping its picture opens a full-screen image viewer through
 * Transferee, which is created in initView and destroyed in onDestroy.
 */
package app.sytadex.travel.fragment.mine

import android.os.Bundle
import app.sytadex.commonlibrary.ext.appContext
import app.sytadex.travel.R
import app.sytadex.travel.data.StateData
import app.sytadex.travel.data.bean.Park
import app.sytadex.travel.databinding.FragmentTitleListBinding
import app.sytadex.travel.ext.showNav
import app.sytadex.travel.fragment.base.LisperFragment
import app.sytadex.travel.vm.request.ParkRequestViewModel
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.hitomi.tilibrary.transfer.TransferConfig
import com.hitomi.tilibrary.transfer.Transferee
import com.vansz.glideimageloader.GlideImageLoader

class ParkFragment :
    LisperFragment<ParkRequestViewModel, FragmentTitleListBinding>() {

    lateinit var transferee: Transferee
    /**
     * Next page to request on load-more; it moves only when a result arrives, so a failed
     * load-more asks for the same page again.
     */
    private var realIndex = PageRefreshLayout.startIndex

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(R.string.park_title)
        transferee = Transferee.getDefault(requireActivity())

        binding.pageRefresh.run {
            onRefresh { getList(index) }
            onLoadMore {
                // The layout's own index is overwritten with realIndex so the observer, which
                // reads pageRefresh.index, can tell a load-more result from a refresh result.
                index = realIndex
                getList(index)
            }
        }

        binding.recycleView.linear().setup {
            addType<Park>(R.layout.item_park)
            // Both views share one handler; the clicked id picks the branch, and getModel gives
            // the Park bound to the tapped row.
            onClick(R.id.iv_icon, R.id.iv_pic) {
                when (it) {
                    R.id.iv_icon -> {
                        getModel<Park>().apply {
                            showNav(name, lat, lng, false)
                        }
                    }
                    R.id.iv_pic -> {
                        transferee.apply(
                            TransferConfig.build()
                                .setImageLoader(GlideImageLoader.with(appContext))
                                .setDuration(300)
                                .bindImageView(findView(R.id.iv_pic), getModel<Park>().imgPath)
                        )
                            .show()
                    }
                }
            }
        }
    }

    override fun showEmptyView() {
        binding.pageRefresh.showEmpty()
    }

    override fun showErrorView(msg: String) {
        // Once a page has been shown, an error only ends the loading state, keeping hasMore true
        // so load-more can be tried again, and toasts the message instead of replacing the list
        // with the error state.
        if (binding.pageRefresh.loaded) {
            binding.pageRefresh.finish(success = false, hasMore = true)
            toast(msg)
        } else {
            binding.pageRefresh.showError(
                StateData(
                    drawable = R.drawable.ic_error,
                    message = msg
                )
            )
        }
    }

    private fun getList(index: Int) {
        viewModel.getList(index)
    }

    override fun lazyLoad() {
        // Passing true also runs the refresh callback, so the start page is requested while the
        // loading state is shown.
        binding.pageRefresh.showLoading(
            StateData(
                drawable = -1,
                message = getString(R.string.lisper_request)
            ), true
        )
    }

    override fun createObserver() {
        viewModel.resultLiveData.observe(viewLifecycleOwner) {
            binding.pageRefresh.let { pageRefresh ->
                if (pageRefresh.index == PageRefreshLayout.startIndex) {
                    // 记录下一次加载更多时使用的页码
                    realIndex = pageRefresh.index + 1
                } else {
                    realIndex++
                }
                // The lambda tells the layout whether more pages remain; a result with over set
                // stops further load-more.
                pageRefresh.addData(it.datas) { !it.over }
            }
        }
    }


    override fun getLayoutId(): Int = R.layout.fragment_title_list

    override fun onDestroy() {
        transferee.destroy()
        super.onDestroy()
    }

}
