/*
 * Runs the home screen as a pull-to-refresh page around a two-column grid. The first entry is a
 * header holding the banner, the notice marquee, the five menu icons and the news card, and travel
 * points follow it. A refresh asks the request view model for data, and each of its LiveData
 * streams has an observer that fills either header views or the grid's models. Header child views
 * are only captured when the header row is bound, so every observer reaches them through safe
 * calls and skips view updates until then. Clicks on listed view ids in any row go to a
 * HomeFragmentItemClick built with this fragment.
 */
package app.sytadex.travel.fragment.main

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.sytadex.lisper.adapter.HomeBannerAdapter
import app.sytadex.travel.R
import app.sytadex.travel.data.bean.BannerBean
import app.sytadex.travel.data.bean.HomeHeader
import app.sytadex.travel.data.bean.TravelPoint
import app.sytadex.travel.databinding.FragmentHomeBinding
import app.sytadex.travel.ext.load
import app.sytadex.travel.ext.loadRound
import app.sytadex.travel.ext.nav
import app.sytadex.travel.fragment.WebFragmentArgs
import app.sytadex.travel.fragment.base.LisperFragment
import app.sytadex.travel.vm.request.HomeRequestViewModel
import app.sytadex.travel.vm.state.HomeStateViewModel
import com.blankj.utilcode.util.StringUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.youth.banner.Banner

/**
 * <p>
 * @Description : 首页
 */
class HomeFragment : LisperFragment<HomeRequestViewModel, FragmentHomeBinding>() {

    /**
     * Set from the header row's onBind and overwritten on each rebind. It stays null until the
     * header has been bound at least once.
     */
    var homeBanner: Banner<BannerBean, HomeBannerAdapter>? = null
    /**
     * Scoped to this fragment through viewModels(). It holds the notice text and the isShowNotice
     * flag used by the notice observer.
     */
    private val homeStateViewModel: HomeStateViewModel by viewModels()
    var llNotices: LinearLayout? = null
    var tvNotice: TextView? = null
    var ivTravelNew: ImageView? = null
    var ivTravelInfo: ImageView? = null
    var ivTravelService: ImageView? = null
    var ivEat: ImageView? = null
    var ivLive: ImageView? = null
    var ivTravel: ImageView? = null
    var ivEnjoy: ImageView? = null
    var ivBuy: ImageView? = null
    var tvEat: TextView? = null
    var tvLive: TextView? = null
    var tvTravel: TextView? = null
    var tvEnjoy: TextView? = null
    var tvBuy: TextView? = null
    var tvTravelNewTitle: TextView? = null
    var ivBird: ImageView? = null
    var ivMountain: ImageView? = null
    /**
     * Assigned in initView only when the adapter reports no footers. The banner and news observers
     * write into it, so it must be assigned before either LiveData emits.
     */
    private lateinit var homeHeader: HomeHeader

    companion object {
        @JvmStatic
        fun getInstance(): HomeFragment {
            // Each call returns a new fragment instance with no arguments.
            return HomeFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    /**
     * Configures refresh, the grid's row types and click ids, the span lookup and the header, in
     * that order.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.pageRefresh.run {
            // Each pull or programmatic refresh requests home data for the refresh layout's
            // current index.
            onRefresh {
                viewModel.getHomeData(index)
            }
            // The footer height is zero, so pulling up reveals no footer area.
            setFooterHeight(0F)
        }
        binding.recycleView.run {
            // Two columns, with one layout per model type: HomeHeader uses include_home and
            // TravelPoint uses item_travel_point.
            grid(2).setup {
                addType<HomeHeader>(R.layout.include_home)
                addType<TravelPoint>(R.layout.item_travel_point)
                onBind {
                    when (itemViewType) {
                        // Only the header layout is handled here, and travel point rows bind
                        // through their layout alone. Caching these views lets the observers below
                        // update the header without rebinding it.
                        R.layout.include_home -> {
                            homeBanner = findView(R.id.home_banner)
                            llNotices = findView(R.id.ll_notice)
                            tvNotice = findView(R.id.tv_travel_notice)
                            ivTravelNew = findView(R.id.iv_travel_news)
                            ivTravelInfo = findView(R.id.iv_travel_info)
                            ivTravelService = findView(R.id.iv_travel_service)
                            ivEat = findView(R.id.iv_eat)
                            ivLive = findView(R.id.iv_live)
                            ivTravel = findView(R.id.iv_travel)
                            ivEnjoy = findView(R.id.iv_enjoy)
                            ivBuy = findView(R.id.iv_buy)
                            tvEat = findView(R.id.tv_eat)
                            tvLive = findView(R.id.tv_live)
                            tvTravel = findView(R.id.tv_travel)
                            tvEnjoy = findView(R.id.tv_enjoy)
                            tvBuy = findView(R.id.tv_buy)
                            tvTravelNewTitle = findView(R.id.tv_travel_new_title)
                            ivBird = findView(R.id.iv_bird)
                            ivMountain = findView(R.id.iv_mountain)
                        }
                    }
                }
                // One handler serves every listed id in any row type, and it receives this
                // fragment so it can act on it.
                onClick(
                    R.id.tv_search,
                    R.id.tv_eat,
                    R.id.iv_eat,
                    R.id.tv_live,
                    R.id.iv_live,
                    R.id.tv_travel,
                    R.id.iv_travel,
                    R.id.tv_enjoy,
                    R.id.iv_enjoy,
                    R.id.tv_buy,
                    R.id.iv_buy,
                    R.id.iv_travel_info,
                    R.id.iv_travel_service,
                    R.id.iv_travel_news,
                    R.id.con_item,
                    R.id.tv_all,
                    block = HomeFragmentItemClick(this@HomeFragment)
                )

            }
            // The cast holds because grid(2) installed a GridLayoutManager on this list.
            val mLayoutManager = layoutManager as GridLayoutManager
            mLayoutManager.spanSizeLookup = HomeFragmentFirstItemSpan()
            //添加HomeHeader
            if (bindingAdapter.footerCount == 0) {
                homeHeader = HomeHeader()
                // Added as an adapter header, so it stays ahead of the travel point models that
                // replace the list contents on each load.
                binding.recycleView.bindingAdapter.addHeader(homeHeader)
            }
        }
    }

    /**
     * A programmatic refresh runs the onRefresh block, which starts the first data request.
     */
    override fun lazyLoad() {
        binding.pageRefresh.refresh()
    }

    override fun createObserver() {
        viewModel.homeBannerLiveData.observe(viewLifecycleOwner) { homeBanners ->
            homeHeader.homeBanners = homeBanners
            // When the header has not been bound, homeBanner is null and the whole chain is
            // skipped, but the banners are still stored on homeHeader above.
            homeBanner?.setAdapter(HomeBannerAdapter(homeBanners))
                ?.addBannerLifecycleObserver(viewLifecycleOwner)
                ?.setOnBannerListener { data, advPosition ->
                    val bannerBean = data as BannerBean
                    // A banner without a url does nothing when tapped. One with a url opens the
                    // web page with an empty first argument.
                    if (!StringUtils.isEmpty(bannerBean.url)) {
                        val args = WebFragmentArgs(
                            "",
                            bannerBean.url
                        ).toBundle()
                        nav(R.id.action_mainFragment_to_webFragment, args)
                    }
                }
        }
        viewModel.homeTravelLiveData.observe(viewLifecycleOwner) {
            // Replaces the grid's travel point models. The header added in initView is not part of
            // this list.
            binding.recycleView.models = it
            // Ends the refresh animation, reporting success and no further pages.
            binding.pageRefresh.finish(true, false)
        }
        viewModel.travelNewLiveData.observe(viewLifecycleOwner) {
            ivTravelNew?.loadRound(
                it.imgPath,
                R.drawable.ic_default_banner,
                R.drawable.ic_default_banner
            )
            ivBird?.visibility = View.VISIBLE
            ivMountain?.visibility = View.VISIBLE
            // Turns literal backslash-n pairs from the data into line breaks, so "Old\\nTown"
            // shows as two lines.
            tvTravelNewTitle?.text = it.title.replace("\\n", "\n")
            // Keeps the latest news entry on the header model alongside the banners.
            homeHeader.travelNew = it
        }
        viewModel.noticeLiveData.observe(viewLifecycleOwner) {
            // Joins every notice as "title:content" plus four spaces. Two notices give "A:x    B:y
            // ", and an empty list gives an empty string.
            var res = StringBuilder()
            for (homeNotice in it) {
                res.append(homeNotice.title + ":" + homeNotice.content).append("    ")
            }
            val text = res.toString()
            // If the text equals the stored one, the observer returns early, so the count is not
            // restarted and the observer below is not replaced.
            if (text != homeStateViewModel.noticeText.get()) {
                homeStateViewModel.noticeText.set(text)
            } else {
                return@observe
            }
            homeStateViewModel.startCount(true)
            // Dropping the earlier observer keeps repeated notice changes from stacking observers
            // that each hold an older text.
            homeStateViewModel.isShowNotice.removeObservers(viewLifecycleOwner)
            homeStateViewModel.isShowNotice.observe(viewLifecycleOwner) {
                if (it) {
                    llNotices?.visibility = View.VISIBLE
                } else {
                    // INVISIBLE keeps the notice row's space, so the header layout does not shift
                    // when the flag toggles.
                    llNotices?.visibility = View.INVISIBLE
                }
                tvNotice?.run {
                    this.text = text
                    isSingleLine = true
                    // The marquee scrolls only while the TextView is selected and single-line. A
                    // repeat limit of -1 makes it scroll without end.
                    isSelected = true
                    isFocusable = true
                    ellipsize = TextUtils.TruncateAt.MARQUEE
                    isFocusableInTouchMode = true
                    marqueeRepeatLimit = -1
                }
            }
        }
        // Only two header images come from this config. Both fall back to the default banner
        // drawable while loading or on error.
        viewModel.homeConfigData.observe(viewLifecycleOwner) {
            //交通信息
            ivTravelInfo?.loadRound(
                it.tourismStrategyImgPath,
                R.drawable.ic_default_banner,
                R.drawable.ic_default_banner
            )
            //泊车记录
            ivTravelService?.loadRound(
                it.parkingRecordImgPath,
                R.drawable.ic_default_banner,
                R.drawable.ic_default_banner
            )
        }
        viewModel.menuLiveData.observe(viewLifecycleOwner) {
            // Menu entries map to slots by position only: index 0 to 4 fill eat, live, travel,
            // enjoy and buy. Extra entries are ignored, and a shorter list leaves the remaining
            // slots as they were.
            it.forEachIndexed { index, homeMenu ->
                when (index) {
                    0 -> {
                        //餐饮
                        ivEat?.load(
                            url = homeMenu.iconPath,
                            placeholder = R.drawable.ic_default_square,
                            error = R.drawable.ic_default_square
                        )
                        tvEat?.text = homeMenu.name
                    }
                    1 -> {
                        //住宿
                        ivLive?.load(
                            url = homeMenu.iconPath, placeholder = R.drawable.ic_default_square,
                            error = R.drawable.ic_default_square
                        )
                        tvLive?.text = homeMenu.name
                    }
                    2 -> {
                        //旅游
                        ivTravel?.load(
                            url = homeMenu.iconPath, placeholder = R.drawable.ic_default_square,
                            error = R.drawable.ic_default_square
                        )
                        tvTravel?.text = homeMenu.name
                    }
                    3 -> {
                        //玩
                        ivEnjoy?.load(
                            url = homeMenu.iconPath, placeholder = R.drawable.ic_default_square,
                            error = R.drawable.ic_default_square
                        )
                        tvEnjoy?.text = homeMenu.name
                    }
                    4 -> {
                        //购
                        ivBuy?.load(
                            url = homeMenu.iconPath, placeholder = R.drawable.ic_default_square,
                            error = R.drawable.ic_default_square
                        )
                        tvBuy?.text = homeMenu.name
                    }
                }
            }
        }

    }

    /**
     * Matches a menu name against localized string resources in order and returns the first
     * matching navigation action, or -1 when none match. For example, a name equal to
     * getString(R.string.enjoy) yields the action to arFragment, and buy compares against
     * R.string.buy1.
     */
    internal fun getNavIdByName(name: String): Int {
        return if (name == getString(R.string.eat))
            R.id.action_mainFragment_to_eatFragment
        else if (name == getString(R.string.live))
            R.id.action_mainFragment_to_liveFragment
        else if (name == getString(R.string.travel))
            R.id.action_mainFragment_to_travelFragment
        else if (name == getString(R.string.enjoy))
            R.id.action_mainFragment_to_arFragment
        else if (name == getString(R.string.buy1))
            R.id.action_mainFragment_to_buyFragment
        else -1
    }
}
