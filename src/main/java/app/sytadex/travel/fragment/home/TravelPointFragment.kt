/*
 * Shows a two-column grid of travel categories above a paged list of travel points, and controls
 * voice playback for those points through the shared "MediaPlayerEvent" bus. Tapping a category
 * marks it as selected, stores its id and starts a refresh. Refresh and load-more both ask the
 * view model for a page using the current type id, spot id and page index, and the result observer
 * appends that page and moves realIndex forward. Navigation arguments, when present, supply the
 * starting type id and spot id, and refreshing, collapsing an item or destroying the fragment each
 * post END to stop playback.
 */
package app.sytadex.travel.fragment.home

import android.os.Bundle
import app.sytadex.netlibrary.response.PageList
import app.sytadex.travel.R
import app.sytadex.travel.data.StateData
import app.sytadex.travel.data.bean.TravelCategory
import app.sytadex.travel.data.bean.TravelPoint
import app.sytadex.travel.databinding.FragmentTravelPointBinding
import app.sytadex.travel.event.MediaPlayerEvent
import app.sytadex.travel.fragment.base.LisperFragment
import app.sytadex.travel.vm.request.TravelPointRequestViewModel
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.jeremyliao.liveeventbus.LiveEventBus

class TravelPointFragment : LisperFragment<TravelPointRequestViewModel, FragmentTravelPointBinding>() {

    var scenicSpotTypeId: String? = null
    private var scenicSpotId: String? = null
    /**
     * The next page to request on load-more; it is kept here because onLoadMore overwrites the
     * layout's own index with it.
     */
    private var realIndex = PageRefreshLayout.startIndex

    override fun initView(savedInstanceState: Bundle?) {
        with(binding) {
            setTitle(getString(R.string.travel_point))
            with(categoryRecycle) {
                grid(2).setup {
                    addType<TravelCategory>(R.layout.item_travel_category)
                    R.id.item.onClick {
                        // map is used only for its side effect: the tapped category's select
                        // becomes true and every other one becomes false.
                        binding.categoryRecycle.mutable.map {
                            (it as TravelCategory).select = (model as TravelCategory).id == it.id
                        }
                        scenicSpotTypeId = (model as TravelCategory).id.toString()
                        // autoRefresh runs onRefresh below, so the first page is fetched again for
                        // the new type id.
                        binding.pageRefresh.autoRefresh()
                    }
                }
            }
            with(pageRefresh) {
                onRefresh {
                    //每次刷新停止语音
                    LiveEventBus.get<MediaPlayerEvent>("MediaPlayerEvent").post(MediaPlayerEvent(null, MediaPlayerEvent.END))
                    // On refresh, index is the layout's own page counter, reset to its start
                    // index.
                    getList(index)
                }
                onLoadMore {
                    // The request uses the page counted by the result observer, not the layout's
                    // own counter.
                    index = realIndex
                    getList(index)
                }
            }
            with(pointRecycle) {
                linear().setup {
                    addType<TravelPoint>(R.layout.item_travel_point_detail)
                    onClick(R.id.iv_icon, R.id.tv_voice) {
                        when (it) {
                            R.id.iv_icon -> {
                                (model as TravelPoint).itemExpand = !(model as TravelPoint).itemExpand
                                if (!(model as TravelPoint).itemExpand) {
                                    //停止语音
                                    LiveEventBus.get<MediaPlayerEvent>("MediaPlayerEvent").post(MediaPlayerEvent((model as TravelPoint).voicePath, MediaPlayerEvent.END))
                                    (model as TravelPoint).play = false
                                }
                            }
                            R.id.tv_voice -> {
                                // Walk every item so that at most the tapped point can be playing;
                                // all other points have play reset to false.
                                mutable.map {
                                    if ((it as TravelPoint).id == (model as TravelPoint).id) {
                                        // The status is read from play before it is flipped: 1 if
                                        // the point was playing, 0 if it was not.
                                        LiveEventBus.get<MediaPlayerEvent>("MediaPlayerEvent").post(MediaPlayerEvent((model as TravelPoint).voicePath, if ((model as TravelPoint).play) 1 else 0))
                                        it.play = !it.play
                                    } else {
                                        it.play = false
                                    }
                                }
                            }
                            else -> {

                            }
                        }
                    }
                }
            }
        }
        arguments?.let {
            // Only a non-null item replaces the ids; with no item, both ids keep their current
            // values.
            with(TravelPointFragmentArgs.fromBundle(it).item) {
                if (this != null) {
                    this@TravelPointFragment.scenicSpotTypeId = this.scenicSpotTypeId.toString()
                    scenicSpotId = this.id.toString()
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_travel_point
    override fun lazyLoad() {
        // Passing true makes the layout start a refresh as well, which reaches getList through
        // onRefresh.
        binding.pageRefresh.showLoading(StateData(-1, getString(R.string.lisper_request)), true)
    }

    private fun getList(index: Int) {
        viewModel.getList(scenicSpotTypeId, scenicSpotId, index)
    }

    override fun showEmptyView() {
        with(binding.pageRefresh) {
            showEmpty()
        }
    }

    override fun showErrorView(msg: String) {
        with(binding.pageRefresh) {
            // After content has loaded, a failure only ends the current refresh or load-more and
            // shows a toast; before that, the whole layout switches to the error state.
            if (this.loaded) {
                finish(false, true)
                toast(msg)
            } else {
                showError(StateData(R.drawable.ic_error, msg))
            }
        }
    }

    override fun onDestroy() {
        //页面销毁,停止语音
        LiveEventBus.get<MediaPlayerEvent>("MediaPlayerEvent").post(MediaPlayerEvent(null, MediaPlayerEvent.END))
        super.onDestroy()
    }

    override fun createObserver() {
        viewModel.categoriesLiveData.observe(viewLifecycleOwner) {
            binding.categoryRecycle.setModels(it)
            // Use the category the response marks as selected; if none is marked, keep the current
            // type id, for example one taken from the navigation arguments.
            scenicSpotTypeId = it.firstOrNull { category -> category.select }?.id?.toString() ?: scenicSpotTypeId
        }
        viewModel.resultLiveData.observe(viewLifecycleOwner) { data: PageList<TravelPoint> ->
            with(binding.pageRefresh) {
                // For example, with start index 1, a first-page result sets realIndex to 2, and
                // each later page adds 1, so load-more then requests 3, 4 and so on.
                realIndex = if (index == PageRefreshLayout.startIndex) {
                    index + 1
                } else {
                    realIndex + 1
                }
                // The lambda reports whether more pages remain; when data.over is true, further
                // load-more stops.
                addData(data.datas) {
                    !data.over
                }
            }
        }
        // A status 2 event from any sender clears every play flag, so no item still shows as
        // playing.
        LiveEventBus.get<MediaPlayerEvent>("MediaPlayerEvent").observe(viewLifecycleOwner) { mediaPlayerEvent ->
            when ((mediaPlayerEvent as MediaPlayerEvent).status) {
                //中断
                2 -> {
                    binding.pointRecycle.mutable.map {
                        (it as TravelPoint).play = false
                    }
                }
            }
        }
    }

}
