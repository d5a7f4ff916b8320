/*
 * Each test opens the main screen with home(), which returns only once the travel notice has text,
 * and then drives one home-tab job through clicks, list taps, installed packages and GPS fixes. It
 * checks what the user would see: texts, list models, the navigation destination, toasts, dialog
 * texts and the voice file the app's player is playing. HomeSupport's helpers let time pass after
 * each click so debounced taps and page loads settle. Every expected name, count and coordinate is
 * content the server returns.
 */
package app.sytadex.travel.home

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import app.sytadex.travel.R
import app.sytadex.travel.adapter.TabFragmentAdapter
import app.sytadex.travel.data.bean.TravelPoint
import app.sytadex.travel.data.bean.TravelVoice
import app.sytadex.travel.fragment.WebFragmentArgs
import app.sytadex.travel.fragment.home.TravelFragment
import com.drake.brv.utils.models
import com.google.android.material.tabs.TabLayout
import com.tencent.tencentmap.mapsdk.maps.MapView
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** One test a job of the home tab, from the main screen against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest : HomeSupport() {

    @Test
    fun homeShowsTheServersContentAndEachMenuOpensItsScreen() {
        val main = home()
        // The search box's parent is the header, which also holds the article headline checked
        // below.
        val header = main.findViewById<View>(R.id.tv_search).parent as View
        // tv_travel shows "购票" and, in the loop below, opens buyFragment, so a menu's destination
        // follows its label and not its view id.
        assertEquals(listOf("美食", "住宿", "购票", "AR体验", "购票"),
            listOf(R.id.tv_eat, R.id.tv_live, R.id.tv_travel, R.id.tv_enjoy, R.id.tv_buy).map { main.findViewById<TextView>(it).text.toString() })
        // realCount is the number of banner pages the data gave, three here.
        assertEquals(3, main.findViewById<Banner<*, *>>(R.id.home_banner).realCount)
        assertTrue(texts(header).contains("春日游湖指南：一日玩转古镇水岸"))
        assertTrue(main.findViewById<TextView>(R.id.tv_travel_notice).text.startsWith("开放时间调整:即日起"))
        // filterIsInstance keeps only the spot models, in list order, so any other row type in the
        // list does not affect the names compared.
        val featured = main.findViewById<RecyclerView>(R.id.recycle_view).models!!.filterIsInstance<TravelPoint>()
        assertEquals(listOf("千年古塔", "古城墙", "老街牌坊", "湖心岛", "荷花塘", "水上游船"), featured.map { it.mainView })
        // The banner holds a ViewPager2, whose first child is its RecyclerView; the holder at
        // currentItem is the page on screen.
        val pages = find<ViewPager2>(main.findViewById(R.id.home_banner))!!
        (pages.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pages.currentItem)!!.itemView.performClick()
        passTime(100)
        // The shown banner page is article 1, so the web screen receives the server base URL plus
        // the detail path with id=1.
        assertEquals(server.baseUrl() + "api/article/detail?id=1", WebFragmentArgs.fromBundle(currentFragment(main)!!.requireArguments()).url)
        navController(main).popBackStack()
        // Each menu view is paired with the destination entry name at() must report; some pairs
        // use the icon (iv_) and some the label (tv_), so both kinds of view are checked.
        for ((menu, screen) in listOf(R.id.tv_eat to "eatFragment", R.id.iv_live to "liveFragment",
                R.id.tv_travel to "buyFragment", R.id.iv_enjoy to "arFragment", R.id.iv_travel_news to "webFragment")) {
            waitUntil { main.findViewById<TextView>(R.id.tv_eat)?.text?.isNotEmpty() == true } // the names, reloaded on return
            // click() finds the view on the activity while MainFragment is current and then lets
            // 1000 ms pass.
            main.click(menu)
            assertEquals(screen, main.at())
            // Back to the main screen, so the next pair starts from the home tab.
            navController(main).popBackStack()
        }
    }

    @Test
    fun buyOpensTheMiniProgramThroughWeChatOrSaysWeChatIsMissing() {
        val main = home()
        // No WeChat package is installed yet, so the tap only shows a toast.
        main.click(R.id.tv_buy)
        assertEquals("请您安装微信", ShadowToast.getTextOfLatestToast())
        // The tap is still reported to the server as click 10; this is checked with a wait because
        // the report does not arrive at once.
        waitUntil { server.clickCount(10) == 1 }

        // install() registers the package with its own signature, so the app sees WeChat as
        // present and asks before opening instead of showing the toast.
        install("com.tencent.mm")
        main.click(R.id.iv_buy)
        assertEquals(listOf("即将打开微信小程序", "取消", "确定"), dialogTexts())
        dialog().findViewById<View>(R.id.tv_ui_confirm).performClick() // the SDK finds no genuine WeChat: nothing opens
        passTime(500)
        // Confirming leaves the app on the main screen.
        assertEquals("mainFragment", main.at())
    }

    @Test
    fun scenicSpotsShowByCategoryAndPlayTheirAudio() {
        (1..16).forEach { server.addSpot(1, "碑林$it") } // 21 spots of the first category
        val main = home()
        main.click(R.id.tv_all)
        waitUntil { texts(main.screen()).contains("千年古塔") }
        // In order: the title, the three category names, then the first spot and its audio button
        // label.
        assertEquals(listOf("景点讲解", "人文景观", "自然风光", "休闲娱乐", "千年古塔", "开始讲解"), texts(main.screen()).take(6))
        val firstCategory = main.screen().list(R.id.point_recycle)
        firstCategory.scrollToPosition(19) // page 2 of the category selected on opening
        // Twenty spots make a page, so position 19 is the end of page 1 and scrolling there loads
        // page 2, which holds the 21st spot.
        waitUntil { firstCategory.models!!.size > 20 }
        assertEquals(List(21) { 1 }, firstCategory.models!!.map { (it as TravelPoint).scenicSpotTypeId })
        // 21 distinct ids show that page 2 was appended and page 1 was not loaded twice.
        assertEquals(21, firstCategory.models!!.map { (it as TravelPoint).id }.distinct().size)
        // Selecting the second category replaces the list with that category's spots.
        main.screen().list(R.id.category_recycle).click(1, R.id.item)
        waitUntil { texts(main.screen()).contains("湖心岛") }
        assertEquals(listOf("湖心岛", "荷花塘", "银杏林", "观景台"), spots(main.screen()))
        val spots = main.screen().list(R.id.point_recycle)
        // The first tap on the island's button starts spot 6's file, and a second tap stops it, so
        // playing() returns null once the player is no longer started.
        spots.click(0, R.id.tv_voice)
        assertEquals(voice(6), playing())
        spots.click(0, R.id.tv_voice)
        assertNull(playing())
    }

    /**
     * Spot names currently in point_recycle, in list order; its models must already be loaded.
     */
    private fun spots(screen: View) =
        screen.findViewById<RecyclerView>(R.id.point_recycle).models!!.map { (it as TravelPoint).mainView }

    @Test
    fun spotDetailPlaysAndStopsItsAudio() {
        val main = home()
        // Position 2 of the featured list is "古城墙", spot 2.
        main.findViewById<RecyclerView>(R.id.recycle_view).click(2, R.id.con_item)
        assertEquals("travelPointDetailFragment", main.at())
        // drop(1) skips the screen's first text, before the name, button label and description.
        assertEquals(listOf("古城墙", "开始讲解", "明代城墙遗址，现存城墙长约600米，设有AR识别点。"), texts(main.screen()).drop(1))
        main.click(R.id.tv_voice)
        assertEquals(voice(2), playing())
        // While the voice plays, the button's label switches, and it switches back when the voice
        // is stopped.
        assertEquals("停止讲解", main.screen().findViewById<TextView>(R.id.tv_voice).text)
        main.click(R.id.tv_voice)
        assertNull(playing())
        assertEquals("开始讲解", main.screen().findViewById<TextView>(R.id.tv_voice).text)
    }

    @Test
    fun smartTourMapShowsTheAreaRoutesAndMarkersOfTheChosenMenu() {
        // allowLocation grants location and storage permissions and enables the GPS provider.
        allowLocation()
        val main = home()
        // openMap waits until four non-empty map images are saved under map_route and then taps
        // the middle tab.
        main.openMap()
        // The second text of the permission dialog explains the storage and location requests;
        // confirming it lets the map load.
        assertEquals("为了更好的使用2D地图图片显示功能，需要申请存储权限; 为了提供景区游览服务，需要申请定位权限", dialogTexts()[1])
        dialog().findViewById<View>(R.id.tv_ui_confirm).performClick()
        val map = main.screen().findViewById<MapView>(R.id.map_view).map
        val travel = currentFragment(main) as TravelFragment
        // Loading the map picture is slow, so this wait is given a longer bound of 20_000.
        waitUntil(20_000) { travel.travelStateViewModel.mapIsLoad.get() == true }
        // The scenic area's polygon holds this point, which HomeRulesTest also uses as a position
        // inside the area.
        assertTrue(travel.polygon!!.contains(LatLng(34.209091, 108.775)))
        waitUntil { texts(main.screen().list(R.id.map_type_recycle)).isNotEmpty() } // the map image may be cached
        assertEquals(listOf("经典一日游", "人文历史线", "湖光山色线"), texts(main.screen().list(R.id.map_type_recycle)))
        val menus = main.screen().list(R.id.recycle_view)

        menus.click(1, R.id.item) // wharves
        // The wharves menu gives three markers.
        waitUntil { map.markers.size == 3 }
        menus.click(2, R.id.item) // parking, by its label
        // The parking menu leaves two markers, so the earlier markers are replaced, not added to.
        waitUntil { map.markers.size == 2 }
        // A marker click, then an info-window click, asks for navigation; with no map app
        // installed, only the toast appears.
        map.performMarkerClick(map.markers[0])
        map.performInfoWindowClick(map.markers[0])
        assertEquals("请安装高德地图方可导航", ShadowToast.getTextOfLatestToast())

        menus.click(4, R.id.item) // scenic spots, each opens its card
        // Spot markers are present at once, twelve of them, the same count as the voice files
        // HomeSupport knows.
        assertEquals(12, map.markers.size)
        // Each spot marker carries its TravelVoice as its tag; id 6 is the island.
        map.performMarkerClick(map.markers.first { (it.tag as TravelVoice).id == 6 })
        passTime(300)
        // The spot card shows its heading, description, audio button and "到这里去".
        assertEquals(listOf("主要景观: 湖心岛", "湖中小岛，岛上花木繁茂，乘游船可达。", "开始讲解", "到这里去"), dialogTexts())
        dialog().findViewById<View>(R.id.tv_voice).performClick()
        passTime(100)
        assertEquals(voice(6), playing())

        main.screen().list(R.id.map_type_recycle).click(1, R.id.tv_travel) // a route's map replaces the area's
        // Position 1 is the second route, so the map image path changes to one containing
        // "route_2".
        waitUntil { travel.travelStateViewModel.mapImagePath.value!!.contains("route_2") }
    }

    @Test
    fun eatListsRestaurantsByTag() {
        allowLocation()
        val main = home()
        main.click(R.id.tv_eat)
        waitUntil { texts(main.screen()).contains("老街肉夹馍") }
        // The title, then the tag tabs; "全部" comes first.
        assertEquals(listOf("美食", "全部", "地方小吃", "特色正餐", "茶饮甜品", "农家乐"), texts(main.screen()).take(6))
        val tabs = main.screen().findViewById<TabLayout>(R.id.eat_tab_layout)
        // Tab 3 is "茶饮甜品"; the 500 ms lets the pager switch to its page.
        tabs.getTabAt(3)!!.select()
        passTime(500)
        val pager = main.screen().findViewById<ViewPager>(R.id.eat_view_pager)
        // The adapter's fragments follow the tab order, so fragments[3] is the list for the
        // selected tag.
        val tea = (pager.adapter as TabFragmentAdapter<*>).fragments[3].requireView()
        waitUntil { tea.list(R.id.recycle_view).models?.isNotEmpty() == true }
        // Six shops carry this tag.
        assertEquals(6, tea.list(R.id.recycle_view).models!!.size)
        tea.list(R.id.recycle_view).click(0, R.id.detail_item)
        assertEquals("detailFragment", main.at())
    }

    @Test
    fun liveListsHotels() {
        allowLocation()
        val main = home()
        main.click(R.id.tv_live)
        waitUntil { texts(main.screen()).contains("水岸精品酒店") }
        assertEquals(6, main.screen().list(R.id.recycle_view).models!!.size)
        // The second hotel opens the detail screen, which then shows "古塔民宿".
        main.screen().list(R.id.recycle_view).click(1, R.id.detail_item)
        assertEquals("detailFragment", main.at())
        waitUntil { texts(main.screen()).contains("古塔民宿") }
    }

    @Test
    fun shopDetailShowsPhonesImagesFoodsAndCallsAndNavigates() {
        allowLocation()
        val main = home()
        main.click(R.id.tv_eat)
        waitUntil { texts(main.screen()).contains("老街肉夹馍") }
        main.screen().list(R.id.recycle_view).click(0, R.id.detail_item)
        // The recommended dish name shows that the detail data has loaded.
        waitUntil { texts(main.screen()).contains("腊汁肉夹馍") }
        val detail = main.screen()
        assertEquals(2, detail.findViewById<Banner<*, *>>(R.id.banner).realCount)
        assertEquals(listOf("腊汁肉夹馍", "凉皮"), texts(detail.list(R.id.recommend_recycle)))
        main.click(R.id.tv_mobile)
        // The call button only opens the dialer with the shop's number, which is the intent's
        // schemeSpecificPart.
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("029-81230101", dial.data!!.schemeSpecificPart)
        // With no map app installed, navigation shows a toast instead of a chooser.
        main.click(R.id.iv_guide)
        assertEquals("请安装高德地图方可导航", ShadowToast.getTextOfLatestToast())

        install("com.autonavi.minimap")
        install("com.tencent.map")
        main.click(R.id.iv_guide)
        // With both map apps installed, a chooser lists them in this order.
        assertEquals(listOf("请选择", "高德地图", "腾讯地图"), dialogTexts())
        dialog().window!!.decorView.findViewById<RecyclerView>(R.id.recycle_view).click(0, R.id.tv_item)
        val route = shadowOf(app).nextStartedActivity
        assertEquals("com.autonavi.minimap", route.`package`)
        // Choosing the first entry starts Amap's route plan with the shop's coordinates as the
        // destination.
        assertTrue(route.dataString!!.startsWith("amapuri://route/plan/?sourceApplication=老街12号&dlat=34.2098&dlon=108.7768"))
    }

    @Test
    fun travelServiceListsStrategyTypesWithTheirItems() {
        val main = home()
        // The strategy screen loads its types from the server; the wait ends once the first type's
        // name shows.
        main.click(R.id.iv_travel_info)
        waitUntil { texts(main.screen()).contains("景区简介") }
        // After the title, each strategy type's name is followed by "相关推荐" and its items' names.
        assertEquals(listOf("旅游攻略", "景区简介", "相关推荐", "历史沿革", "景区概况", "游览攻略", "相关推荐", "半日游", "一日游", "夜游"),
            texts(main.screen()).take(10))
    }
}
