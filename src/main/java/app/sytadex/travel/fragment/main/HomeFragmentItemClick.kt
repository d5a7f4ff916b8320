/*
 * Routes clicks on home list views, chosen by view id, to HomeFragment navigation. tv_search opens
 * search with the home type, and iv_travel_service requires a login first. A con_item row passes
 * its TravelPoint to the detail page. The live, travel, enjoy and eat entries record a click
 * statistic and then navigate to the destination that getNavIdByName returns for the label text
 * currently shown on HomeFragment. The buy entry instead opens a WeChat mini program after a
 * confirm dialog, and iv_travel_news opens an article url in the web page.
 */
package app.sytadex.travel.fragment.main

import app.sytadex.netlibrary.constant.UrlConstant
import app.sytadex.travel.R
import app.sytadex.travel.data.bean.HomeHeader
import app.sytadex.travel.data.bean.TravelPoint
import app.sytadex.travel.ext.clickType
import app.sytadex.travel.ext.nav
import app.sytadex.travel.fragment.MainFragmentArgs
import app.sytadex.travel.fragment.WebFragmentArgs
import app.sytadex.travel.fragment.home.TravelPointDetailFragmentArgs
import app.sytadex.travel.fragment.recommend.SearchFragment
import app.sytadex.travel.widget.dialog.MessageDialog
import app.sytadex.travel.worker.StatisticsClickWorker

import com.blankj.utilcode.util.AppUtils
import com.drake.brv.BindingAdapter
import com.hjq.toast.ToastUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

internal class HomeFragmentItemClick(private val homeFragment: HomeFragment) :
    Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(viewHolder: BindingAdapter.BindingViewHolder, viewId: Int) {
        when (viewId) {
            R.id.tv_search -> {
                homeFragment.nav(
                    R.id.action_mainFragment_to_searchFragment,
                    MainFragmentArgs(SearchFragment.TYPE_HOME).toBundle()
                )
            }
            R.id.iv_travel_service -> {
                // Users who are not logged in, judged by isLogin's token check, go to
                // loginFragment; only logged-in users reach parkFragment.
                if (!homeFragment.isLogin()) homeFragment.nav(R.id.action_mainFragment_to_loginFragment) else homeFragment.nav(R.id.action_mainFragment_to_parkFragment)
            }
            R.id.iv_travel_info -> {
                homeFragment.nav(R.id.action_mainFragment_to_travelServiceFragment)
            }
            // tv_all and con_item share a branch. tv_all opens the full list, while con_item
            // assumes the row's model is a TravelPoint.
            R.id.tv_all, R.id.con_item -> {
                if (viewId == R.id.tv_all) {
                    homeFragment.nav(R.id.action_mainFragment_to_travelPointFragment)
                } else {
                    val travelPoint = viewHolder.getModel<TravelPoint>()
                    homeFragment.nav(
                        R.id.action_mainFragment_to_travelPointDetailFragment,
                        TravelPointDetailFragmentArgs(travelPoint).toBundle()
                    )
                }
            }
            R.id.tv_buy,
            R.id.tv_live,
            R.id.tv_travel,
            R.id.tv_eat,
            R.id.tv_enjoy,
            R.id.iv_buy,
            R.id.iv_live,
            R.id.iv_travel,
            R.id.iv_eat, R.id.iv_enjoy -> {
                // Each entry first calls clickType with its own StatisticsClickWorker constant,
                // then acts; the icon and text ids of an entry behave the same.
                when (viewId) {
                    R.id.iv_buy, R.id.tv_buy -> {
                        clickType(StatisticsClickWorker.CLICK_HOME_BUY)
                        // The WeChat package is checked first. Without it only a toast shows and
                        // no dialog opens.
                        if (AppUtils.isAppInstalled("com.tencent.mm")) {
                            // The request is sent only from the confirm callback, and it asks for
                            // the release build of the mini program.
                            val sheetDialog = MessageDialog.Builder(
                                homeFragment.requireActivity(),
                                confirm = {
                                    val api: IWXAPI = WXAPIFactory.createWXAPI(
                                        viewHolder.context, "YOUR_WECHAT_APP_ID"
                                    )
                                    val req = WXLaunchMiniProgram.Req()
                                    req.userName = "YOUR_MINI_PROGRAM_ID"
                                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                                    api.sendReq(req)
                                })
                                .showTitle(false)
                                .setMessage("即将打开微信小程序")
                                .create()
                            sheetDialog.show()
                        } else {
                            ToastUtils.show("请您安装微信")
                        }
                    }
                    R.id.iv_live,
                    R.id.tv_live -> {
                        clickType(StatisticsClickWorker.CLICK_HOME_LIVE)
                        // The destination follows tvLive's current text. If tvLive is null, the
                        // safe call yields null and toString() gives the string "null" to
                        // getNavIdByName.
                        homeFragment.nav(homeFragment.getNavIdByName(homeFragment.tvLive?.text.toString()))
                    }
                    R.id.iv_travel,
                    R.id.tv_travel -> {
                        clickType(StatisticsClickWorker.CLICK_HOME_TRAVEL)
                        homeFragment.nav(homeFragment.getNavIdByName(homeFragment.tvTravel?.text.toString()))
                    }
                    R.id.iv_enjoy,
                    R.id.tv_enjoy -> {
                        clickType(StatisticsClickWorker.CLICK_HOME_ENJOY)
                        homeFragment.nav(homeFragment.getNavIdByName(homeFragment.tvEnjoy?.text.toString()))
                    }
                    R.id.iv_eat,
                    R.id.tv_eat -> {
                        clickType(StatisticsClickWorker.CLICK_HOME_EAT)
                        homeFragment.nav(homeFragment.getNavIdByName(homeFragment.tvEat?.text.toString()))
                    }
                }
            }
            R.id.iv_travel_news -> {
                val homeHeader = viewHolder.getModel<HomeHeader>()
                // Nothing happens when the header has no travelNew. Otherwise the web page gets
                // the news title and a url built from baseUrl and the id; for example, id 12 gives
                // baseUrl followed by /api/article/detail?id=12.
                homeHeader.travelNew?.let {
                    homeFragment.nav(
                        R.id.action_mainFragment_to_webFragment, WebFragmentArgs(
                            title = it.title,
                            url = UrlConstant.baseUrl + "/api/article/detail?id=${it.id}"
                        ).toBundle()
                    )
                }

            }
        }
    }
}
