package app.sytadex.travel

import android.view.View
import android.widget.TextView
import app.sytadex.travel.fragment.WebFragment
import app.sytadex.travel.fragment.home.BuyFragment
import app.sytadex.travel.fragment.WebFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The row (a view with [id]) below [root] that shows [text], once it is there. */
fun AppTestSupport.row(root: () -> View, text: String, id: Int = R.id.item): View {
    waitUntil { all(root()).any { it.id == id && texts(it).contains(text) } }
    return all(root()).first { it.id == id && texts(it).contains(text) }
}

@RunWith(RobolectricTestRunner::class)
class TicketTest : AppTestSupport() {

    /** The ticket list in its groups; a ticket with a url opens its web page, one without wants WeChat. */
    @Test
    fun ticketsShowInGroupsAndOpenTheirPageOrTheMiniProgram() {
        val activity = launchMain()
        val nav = navController(activity)
        waitUntil { activity.findViewById<TextView>(R.id.tv_travel)?.text == "购票" } // the seed's third home menu
        activity.findViewById<View>(R.id.tv_travel).performClick()
        assertEquals(R.id.buyFragment, nav.currentDestination!!.id)
        val screen = { currentFragment(activity)!!.requireView() }
        waitUntil { texts(screen()).contains("夜游画舫") }
        assertTrue(texts(screen()).containsAll(listOf("景区门票", "成人票", "￥60", "游船项目", "环湖游船")))
        (currentFragment(activity) as BuyFragment).titleBar!!.rightView.performClick() // 在线预订 wants a login
        assertEquals(R.id.loginFragment, nav.currentDestination!!.id)
        nav.popBackStack()

        row(screen, "成人票").findViewById<View>(R.id.tv_buy).performClick() // no url: the mini-program
        assertEquals("请您安装微信", ShadowToast.getTextOfLatestToast())

        row(screen, "年卡").performClick()
        assertEquals(R.id.buyDetailFragment, nav.currentDestination!!.id)
        waitUntil { texts(screen()).contains("一年内不限次数入园。") }
        assertTrue(texts(screen()).containsAll(listOf("年卡", "购票景点: 古镇水岸景区")))
        screen().findViewById<View>(R.id.tv_buy).performClick()
        assertEquals(R.id.webFragment, nav.currentDestination!!.id)
        waitUntil { currentFragment(activity) is WebFragment }
        val args = WebFragmentArgs.fromBundle(currentFragment(activity)!!.requireArguments())
        assertEquals(server.baseUrl() + "api/aboutUs/purchaseNotes", args.url)
    }
}

