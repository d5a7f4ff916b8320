/*
 * Tests of searching from the home page and the recommend tab, of the result list with its paging,
 * and of the recommend tabs. A keyword is typed into the search page and submitted with the
 * keyboard's search action. Results are then read from the BRV adapter's models, whose names are
 * taken by reflection because spots and shops share the list. Search history is checked both on
 * screen as tags and in MMKV under "history" as a SearchFlag. A simulated location gives the
 * recommend lists their distances.
 */
package app.sytadex.travel

import android.Manifest
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.sytadex.travel.adapter.TabFragmentAdapter
import app.sytadex.travel.data.bean.SearchFlag
import app.sytadex.travel.data.bean.Shop
import app.sytadex.travel.fragment.home.TravelPointFragment
import app.sytadex.travel.fragment.home.TravelPointFragmentArgs
import app.sytadex.travel.fragment.recommend.DetailFragment
import app.sytadex.travel.fragment.recommend.DetailFragmentArgs
import app.sytadex.travel.fragment.recommend.SearchFragment
import app.sytadex.travel.fragment.recommend.SearchFragmentArgs
import app.sytadex.travel.fragment.recommend.SearchResultFragment
import app.sytadex.travel.utils.MMKVUtil
import com.drake.brv.utils.bindingAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Search and history, search results, recommend tabs. */
@RunWith(RobolectricTestRunner::class)
class SearchRecommendTest : AppTestSupport() {

    /**
     * Set by start(), which every test calls first.
     */
    private lateinit var main: MainActivity

    /** Starts the main screen with location allowed. */
    private fun start() {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        main = launchMain()
    }

    /** The device reports a fix at 老街肉夹馍 (shop 1). */
    private fun fix() {
        val lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        // The location sits on shop 1's own coordinates, so that shop's distance comes out as 0m
        // in the recommend test.
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 34.2098; longitude = 108.7768; time = System.currentTimeMillis()
        })
    }

    private fun page() = currentFragment(main)!!.requireView()

    private fun openSearch(from: Int) {
        // The entry view may not exist until the page has loaded, so the test waits for it before
        // clicking.
        waitUntil { main.findViewById<View>(from) != null }
        main.findViewById<View>(from).performClick()
        waitUntil { currentFragment(main) is SearchFragment }
        passTime(300)
    }

    private fun search(keyword: String) {
        val edit = page().findViewById<EditText>(R.id.edt_search)
        edit.setText(keyword)
        // Sends the search action to the field's editor-action handling, as pressing search on the
        // keyboard would.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        passTime(300)
    }

    /**
     * Models mix spots and shops, so each one's name is read through its getName method by
     * reflection; a model without that method throws.
     */
    private fun names(list: RecyclerView) = list.bindingAdapter.models!!.map { it!!.javaClass.getMethod("getName").invoke(it) as String }

    /** The result list once its first page has come from the server. */
    private fun results(): RecyclerView {
        waitUntil { currentFragment(main) is SearchResultFragment }
        val list = page().findViewById<RecyclerView>(R.id.recycle_view)
        // Reaching SearchResultFragment is not enough: the list stays empty until the first page
        // arrives.
        waitUntil { !list.bindingAdapter.models.isNullOrEmpty() }
        return list
    }

    /** Clicks the item called [name] in [list], scrolling to it first. */
    private fun clickItem(list: RecyclerView, name: String) {
        waitUntil { name in names(list) }
        // The position in the adapter, which is also the position to scroll to.
        val at = names(list).indexOf(name)
        list.scrollToPosition(at)
        waitUntil { list.findViewHolderForAdapterPosition(at) != null } // laid out on a later frame
        // The click goes to the detail_item child, not to the item view itself.
        list.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<View>(R.id.detail_item).performClick()
        passTime(300)
    }

    private fun back() {
        main.onBackPressed()
        passTime(300)
    }

    /**
     * The history tags on the search page, or an empty list when the adapter has no models yet.
     */
    private fun tags() = page().findViewById<RecyclerView>(R.id.recycle_view).bindingAdapter.models.orEmpty()

    @Test
    fun searchFromHomeKeepsKeywordsAsTagsNewestFirstThatSearchAgainUntilCleared() {
        start()
        openSearch(R.id.tv_search)
        // There is no history yet, so the clear button is hidden.
        assertTrue(!page().findViewById<View>(R.id.tv_clear).isShown)
        search("古塔")
        results()
        assertEquals("古塔", SearchFragmentArgs.fromBundle(currentFragment(main)!!.requireArguments()).keyword)
        back()
        assertEquals(listOf("古塔"), tags())
        back()

        openSearch(R.id.tv_search) // next time
        assertEquals(listOf("古塔"), tags())
        assertTrue(page().findViewById<View>(R.id.tv_clear).isShown)
        // Tapping the first tag searches its keyword again, giving the three 古塔 results.
        page().findViewById<RecyclerView>(R.id.recycle_view).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.tv_search_flag).performClick()
        passTime(300)
        assertEquals(setOf("千年古塔", "古塔民宿", "古塔书签铺"), names(results()).toSet())
        search("城墙") // again on the results page
        waitUntil { names(results()).toSet() == setOf("古城墙", "城墙根凉皮", "城墙文创") }
        back()
        // Back on the search page, the newest keyword comes first and the field is empty.
        assertEquals(listOf("城墙", "古塔"), tags())
        assertEquals("", page().findViewById<EditText>(R.id.edt_search).text.toString())

        page().findViewById<View>(R.id.tv_clear).performClick()
        passTime(300)
        assertEquals(emptyList<Any>(), tags())
        assertTrue(!page().findViewById<View>(R.id.tv_clear).isShown)
        // Clearing empties both the list on screen and the stored history, which remains as an
        // object with an empty flag list.
        assertEquals(emptyList<String>(), MMKVUtil.getObject("history", SearchFlag::class.java)!!.flags)
    }

    @Test
    fun homeSearchListsSpotsAndShopsByKeywordAndOpensTheirPages() {
        start()
        openSearch(R.id.tv_search)
        search("古")
        val list = results()
        // One keyword finds spots and shops together: five names.
        assertEquals(setOf("千年古塔", "古城墙", "古镇茶社", "古塔民宿", "古塔书签铺"), names(list).toSet())

        clickItem(list, "古城墙")
        val spot = TravelPointFragmentArgs.fromBundle(currentFragment(main)!!.requireArguments()).item!!
        assertTrue(currentFragment(main) is TravelPointFragment)
        // A spot opens TravelPointFragment with the spot itself as argument, here id 2 and
        // scenicSpotTypeId 1; a shop opens DetailFragment with its id as a string.
        assertEquals(2 to 1, spot.id to spot.scenicSpotTypeId)
        back()

        clickItem(results(), "古塔书签铺")
        assertTrue(currentFragment(main) is DetailFragment)
        assertEquals("34", DetailFragmentArgs.fromBundle(currentFragment(main)!!.requireArguments()).shopId)
    }

    @Test
    fun anEmptyKeywordSearchesEverythingPageByPage() {
        start()
        openSearch(R.id.tv_search)
        search("")
        val list = results()
        assertEquals(20, list.bindingAdapter.models!!.size)
        // Pages hold 20 items: scrolling to the last item loads the next page, 20 → 40 → 49, with
        // 9 on the last page.
        for (count in listOf(40, 49)) {
            list.scrollToPosition(list.bindingAdapter.models!!.size - 1)
            waitUntil { list.bindingAdapter.models!!.size == count }
        }
        // A further scroll near the end must not load again or repeat items: the list stays at 49,
        // with all names distinct.
        list.scrollToPosition(48)
        passTime(500)
        assertEquals(49, list.bindingAdapter.models!!.size)
        assertEquals(49, names(list).toSet().size)
        // An empty keyword runs a search but is not kept in history.
        assertEquals(emptyList<String>(), MMKVUtil.getObject("history", SearchFlag::class.java)!!.flags)
    }

    @Test
    fun searchFromRecommendListsShopsAndOpensArticleOrDetail() {
        start()
        main.findViewById<View>(R.id.menu_recommend).performClick()
        openSearch(R.id.recommend_title)
        search("古")
        val list = results()
        // From the recommend tab only shops are found, no spots.
        assertEquals(setOf("古镇茶社", "古塔民宿", "古塔书签铺"), names(list).toSet())

        // 古塔书签铺 opens a dialog with its name, price and address while the results page stays.
        clickItem(list, "古塔书签铺")
        assertTrue(currentFragment(main) is SearchResultFragment)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(listOf("名称: 古塔书签铺", "￥25.0", "购买地址: 古塔路4号"), texts(dialog.window!!.decorView))
        dialog.dismiss()

        // 古塔民宿 instead opens DetailFragment, with shopId 28.
        clickItem(list, "古塔民宿")
        assertEquals("28", DetailFragmentArgs.fromBundle(currentFragment(main)!!.requireArguments()).shopId)
    }

    @Test
    fun recommendTabsListTheirKindOfShopWithDistanceAndArticlesOpenADialog() {
        start()
        main.findViewById<View>(R.id.menu_recommend).performClick()
        val pager = main.findViewById<ViewPager>(R.id.recommend_view_pager)
        // Shows tab [i], takes its fragment from the adapter, and returns the list once it has
        // loaded and shows distances.
        fun tab(i: Int): RecyclerView {
            pager.currentItem = i
            passTime(300)
            val frag = (pager.adapter as TabFragmentAdapter<*>).fragments[i]
            val list = frag.requireView().findViewById<RecyclerView>(R.id.recycle_view)
            waitUntil { !list.bindingAdapter.models.isNullOrEmpty() } // loaded before the device has a fix
            // The location is reported again on every poll, so a listener that registers after the
            // first report still gets one.
            waitUntil { fix(); list.bindingAdapter.models?.any { !(it as Shop).distance.isNullOrEmpty() } == true }
            return list
        }
        val food = tab(0)
        val first = food.bindingAdapter.models!![0] as Shop
        // The first shop sits at the reported location, so it leads at 0m, and the same text is
        // drawn in the list.
        assertEquals("老街肉夹馍" to "0m", first.name to first.distance)
        assertTrue(texts(food).containsAll(listOf("老街肉夹馍", "0m")))
        clickItem(food, "老街肉夹馍")
        assertEquals("1", DetailFragmentArgs.fromBundle(currentFragment(main)!!.requireArguments()).shopId)
        back()

        assertEquals(setOf("老街客栈", "古塔民宿", "水岸精品酒店", "书院青年旅舍", "银杏山居", "湖景度假村"), names(tab(1)).toSet())
        val gifts = tab(2)
        assertEquals(5, names(gifts).size)
        clickItem(gifts, "皮影文创店")
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(listOf("名称: 皮影文创店", "￥68.0", "购买地址: 非遗工坊1号"), texts(dialog.window!!.decorView))
        val pic = dialog.findViewById<ImageView>(R.id.iv_pic)
        // The dialog's picture loads asynchronously, so the test waits until it is a bitmap.
        waitUntil { pic.drawable is BitmapDrawable }
    }

    @Test
    fun historyPutsTheNewestFirstWithoutDuplicatesOrEmptiesAndKeepsSixteen() {
        // Traced: empty keywords are dropped; a, b, c, a gives a, c, b, since a repeat moves to
        // the front; d goes first; twenty more keywords make 24, of which the newest 16, k20 down
        // to k5, stay.
        var flag = SearchFlag("")
        assertEquals(emptyList<String>(), SearchFlag(flag.addFlag("")).flags)
        for (k in listOf("a", "b", "c", "a")) flag = SearchFlag(flag.addFlag(k))
        assertEquals(listOf("a", "c", "b"), flag.flags)
        flag = SearchFlag(SearchFlag(flag.addFlag("")).addFlag("d"))
        assertEquals(listOf("d", "a", "c", "b"), flag.flags)
        for (i in 1..20) flag = SearchFlag(flag.addFlag("k$i"))
        assertEquals((20 downTo 5).map { "k$it" }, flag.flags)
    }
}
