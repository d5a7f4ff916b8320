/*
 * Checks the rules the home tab's jobs rest on: a menu label decides its navigation action,
 * distances appear only once a location fix exists, lists load further pages at their end until a
 * page comes back short, and the auto guide chooses its voice from the visitor's position. Each
 * test starts from home() and uses HomeSupport's clicks, simulated GPS fixes and player state.
 */
package app.sytadex.travel.home

import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.sytadex.travel.R
import app.sytadex.travel.data.bean.Shop
import app.sytadex.travel.fragment.home.TravelFragment
import app.sytadex.travel.fragment.main.HomeFragment
import com.drake.brv.utils.models
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the home tab's jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class HomeRulesTest : HomeSupport() {

    @Test
    fun aMenuOpensTheScreenItsNameStandsFor() {
        val main = home()
        // HomeFragment is a child of the current main fragment, found by type among its child
        // fragments.
        val home = currentFragment(main)!!.childFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        // getNavIdByName returns -1 for a label with no screen, such as "餐饮"; "游览" maps to the
        // travel action.
        assertEquals(listOf(R.id.action_mainFragment_to_eatFragment, R.id.action_mainFragment_to_liveFragment,
            R.id.action_mainFragment_to_travelFragment, R.id.action_mainFragment_to_arFragment,
            R.id.action_mainFragment_to_buyFragment, -1),
            listOf("美食", "住宿", "游览", "AR体验", "购票", "餐饮").map { home.getNavIdByName(it) })
    }

    @Test
    fun distancesShowOnlyOnceTheLocationIsKnown() {
        val main = home()
        main.click(R.id.tv_live)
        // Without location permission, the app asks first; cancelling leaves it without a fix.
        dialog().findViewById<View>(R.id.tv_ui_cancel).performClick() // no location for now
        waitUntil { texts(main.screen()).contains("水岸精品酒店") }
        // With no fix, the distance view is hidden.
        assertEquals(View.GONE, main.screen().findViewById<View>(R.id.tv_distance).visibility)
        main.screen().list(R.id.recycle_view).click(0, R.id.detail_item)
        waitUntil { texts(main.screen()).contains("联系电话") }
        // Without a fix, the detail shows only the address.
        assertEquals("湖滨路1号", main.screen().findViewById<TextView>(R.id.tv_location).text.toString())
        navController(main).popBackStack()
        // Two pops: the detail screen, then the list.
        navController(main).popBackStack()
        waitUntil { main.findViewById<TextView>(R.id.tv_live)?.text?.isNotEmpty() == true }

        allowLocation()
        main.click(R.id.tv_live)
        locate(34.209091, 108.775)
        // With a fix, the list is reordered nearest first, so "古塔民宿" now leads.
        waitUntil { texts(main.screen()).take(2) == listOf("住宿", "古塔民宿") }
        // Below a kilometre, distances are whole metres; above it they are kilometres with one
        // decimal, as 1.7km and 2.0km.
        assertEquals(listOf("492m", "618m", "791m", "904m", "1.7km", "2.0km"),
            main.screen().list(R.id.recycle_view).models!!.map { (it as Shop).distance })
        main.screen().list(R.id.recycle_view).click(0, R.id.detail_item)
        waitUntil { texts(main.screen()).contains("联系电话") }
        val location = main.screen().findViewById<TextView>(R.id.tv_location).text as Spanned
        // The location text is the address, an icon and the distance; one ImageSpan covers the
        // "[location]" characters.
        assertEquals("古塔路10号  [location] 492m", location.toString())
        assertEquals(1, location.getSpans(0, location.length, ImageSpan::class.java).size)
    }

    @Test
    fun listsLoadTheNextPageAtTheirEndUntilAShortPage() {
        allowLocation()
        val main = home()
        main.click(R.id.tv_eat)
        waitUntil { texts(main.screen()).contains("老街肉夹馍") }
        val list = main.screen().findViewById<RecyclerView>(R.id.recycle_view)
        // The first page holds 20 shops.
        assertEquals(20, list.models!!.size)
        // The first scroll loads a short page of 6, giving 26; the second scroll to the end must
        // load nothing, so the size stays 26.
        repeat(2) {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            waitUntil { list.models!!.size == 26 }
        }
        // 26 distinct ids show that no page was loaded twice.
        assertEquals(26, list.models!!.map { (it as Shop).id }.distinct().size)
    }

    @Test
    fun theAutoGuidePlaysTheSpotWhoseRangeTheVisitorIsIn() {
        allowLocation()
        val main = home()
        main.openMap()
        dialog().findViewById<View>(R.id.tv_ui_confirm).performClick()
        val travel = currentFragment(main) as TravelFragment
        waitUntil(20_000) { travel.travelStateViewModel.mapIsLoad.get() == true }
        waitUntil { travel.travelStateViewModel.circlesTravelVoice.isNotEmpty() } // the map image may be cached
        locate(34.2105, 108.782) // in the ranges of the island and of the boat tour: nothing plays until asked
        assertNull(playing())
        // iv_play switches the auto guide on; before this, a position in range played nothing.
        main.click(R.id.iv_play)
        locate(34.2110, 108.7810) // the island only
        // Inside the island's range alone, spot 6's voice starts.
        assertEquals(voice(6), playing())
        locate(34.2105, 108.782) // the island's voice goes on
        assertEquals(voice(6), playing())
        passTime(60_000) // it ends; the next voice in range follows
        locate(34.2105, 108.782)
        // After the island's voice has ended, the boat tour's voice (spot 10) is the one in range.
        assertEquals(voice(10), playing())
        locate(34.2200, 108.7800) // in no range: the boat tour's voice plays on
        assertEquals(voice(10), playing())

        locate(34.2300, 108.7800) // outside the scenic area
        // A fix outside the scenic area brings up a notice with a single button.
        assertEquals(listOf("当前位置不在景区范围内!", "知道了"), dialogTexts())
        dialog().findViewById<View>(R.id.tv_ui_cancel).performClick()
        main.click(R.id.iv_location)
        // Tapping the location button while outside shows the same notice again.
        assertEquals("当前位置不在景区范围内!", dialogTexts().first())
    }
}
