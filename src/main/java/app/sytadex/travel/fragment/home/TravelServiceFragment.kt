/*
 * Shows a pull-to-refresh, paged list of travel services, where each row holds a nested
 * three-column image grid, and tapping any picture opens a full-screen image viewer. The request
 * view model's getList feeds resultLiveData, and the observer appends each page to pageRefresh.
 * The base-class hooks switch the page between loading, empty and error states. One Transferee
 * instance, created in initView, serves both row and grid taps and is destroyed in onDestroy.
 */
package app.sytadex.travel.fragment.home

import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.sytadex.commonlibrary.ext.getAppContext
import app.sytadex.travel.R
import app.sytadex.travel.data.StateData
import app.sytadex.travel.data.bean.ImageText
import app.sytadex.travel.data.bean.TravelService
import app.sytadex.travel.databinding.FragmentTitleListBinding
import app.sytadex.travel.event.MediaPlayerEvent
import app.sytadex.travel.fragment.base.LisperFragment
import app.sytadex.travel.vm.request.TravelServiceRequestViewModel
import app.sytadex.travel.vm.state.TravelServiceStateViewModel
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.hitomi.tilibrary.transfer.TransferConfig
import com.hitomi.tilibrary.transfer.Transferee
import com.jeremyliao.liveeventbus.LiveEventBus
import com.vansz.glideimageloader.GlideImageLoader

/**
 * project：Travel
 * <p>
 * description:旅游服务
 */
class TravelServiceFragment : LisperFragment<TravelServiceRequestViewModel, FragmentTitleListBinding>() {
    private val travelServiceStateViewModel: TravelServiceStateViewModel by viewModels()
    /**
     * Set only in initView, so a tap or onDestroy before initView would throw on this lateinit
     * access.
     */
    lateinit var transferee: Transferee

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.travel_service))
        transferee = Transferee.getDefault(requireActivity())
        binding.pageRefresh.apply {
            onRefresh { viewModel.getList() }
            onLoadMore { viewModel.getList() }
        }
        binding.recycleView.linear().setup {
            addType<TravelService> { R.layout.item_travel_service }
            // onCreate runs once per view holder, so the nested grid adapter is built once and
            // reused, and onBind only swaps its models.
            onCreate {
                val recyclerView = findView<RecyclerView>(R.id.recommend_recycle)
                recyclerView.grid(3).divider {
                    setDrawable(R.drawable.shape_divide_10v)
                }.setup {

                    addType<ImageText> { R.layout.item_travel_recommend }

                    onClick(R.id.iv_pic) {
                        val list = ArrayList<String>()

                        // Collects every grid model's path in adapter order so indexes line up
                        // with modelPosition; tapping the third image gives modelPosition 2, and
                        // the viewer opens on list[2].
                        recyclerView.models?.map {
                            list.add((it as ImageText).path)
                        }
                        transferee.apply(
                            TransferConfig.build().setSourceUrlList(list)
                                .setImageLoader(GlideImageLoader.with(getAppContext()))
                                .enableScrollingWithPageChange(true)
                                .setNowThumbnailIndex(modelPosition).setDuration(300)
                                .bindRecyclerView(recyclerView, R.id.iv_pic)
                        ).show()
                    }
                }
            }
            onBind {
                val findView = findView<RecyclerView>(R.id.recommend_recycle)
                val travelIntroductionList = getModel<TravelService>().travelIntroductionList
                val list = travelIntroductionList.map {
                    // Only imgPath and name come from the data, while the text and link fields get
                    // fixed strings.
                    ImageText(it.imgPath, it.name, "内容", "url")
                }
                findView.models = list
            }
            // The row's own picture opens the viewer on its single imgPath, animated from the
            // tapped ImageView.
            onClick(R.id.iv_pic) { _ ->
                transferee.apply(TransferConfig.build().setImageLoader(GlideImageLoader.with(getAppContext())).apply {
                    setDuration(300)
                }.bindImageView(
                    findView<ImageView>(R.id.iv_pic),
                    getModel<TravelService>().imgPath
                )).show()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_title_list

    override fun lazyLoad() {
        // Shows the full-page loading state with the request text on the first lazy load.
        binding.pageRefresh.showLoading(StateData(-1, getString(R.string.lisper_request)), true)
    }


    override fun showEmptyView() {
        binding.pageRefresh.showEmpty()
    }


    override fun showErrorView(msg: String) {
        binding.pageRefresh.let {
            // Once any page has been shown, a failure only ends the refresh or load-more and
            // toasts, keeping the list; before that, the error view replaces the content.
            if (it.loaded) {
                it.finish(false, true)
                toast(msg)
            } else {
                it.showError(StateData(R.drawable.ic_error, msg))
            }
        }
    }


    override fun createObserver() {
        viewModel.resultLiveData.observe(viewLifecycleOwner) { data ->
            binding.pageRefresh.addData(data.datas) { !data.over }
        }
        // Any event on this key stops dialog playback state, whatever its payload.
        LiveEventBus.get<MediaPlayerEvent>("MediaPlayerEvent")
            .observe(viewLifecycleOwner) { travelServiceStateViewModel.dialogPlayState.value = false }

    }

    override fun onDestroy() {
        // Releases the viewer before the fragment is torn down.
        transferee.apply { destroy() }
        super.onDestroy()
    }
}
