/*
 * Robolectric tests of the main shell: the first-start consent dialog with its two agreement
 * links, leaving the app on decline, the bottom tabs that move the ViewPager or go to login, and
 * the return to the home page on sign-out. The private helpers tap and tapLink send real down/up
 * touch events through the window, so a link inside the dialog's message is hit where native
 * layout drew it. Each test then lets queued work run with passTime, or polls with waitUntil,
 * before asserting. It also checks the shared server's counters for requests the app sends in the
 * background.
 */
package app.sytadex.travel

import android.Manifest
import android.content.Intent
import android.location.LocationManager
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.sytadex.travel.event.LoginEvent
import app.sytadex.travel.event.RequestLocationEvent
import app.sytadex.travel.fragment.WebFragment
import app.sytadex.travel.fragment.WebFragmentArgs
import app.sytadex.travel.utils.MMKVUtil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text layout, so a tap lands on the link drawn there
class MainShellTest : AppTestSupport() {

    /** Taps the window of [view] at ([x], [y]) of [view], as a finger would: the window finds what gets the touch. */
    private fun tap(view: View, x: Float = view.width / 2f, y: Float = view.height / 2f) {
        // Window coordinates of the view's top-left corner; with the view at (40, 300) and the
        // default centre of a 200×100 view, the event lands at (140, 350).
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + x, at[1] + y, 0))
        }
        // View handles a click by posting it after ACTION_UP, so the looper must run before the
        // caller checks the result.
        passTime(100)
    }

    /** Taps the [which] 《…》 link of [text] where it is drawn. */
    private fun tapLink(text: TextView, which: Int) {
        val spanned = text.text as Spanned
        // getSpans does not promise an order, so the spans are sorted by start and [which] counts
        // links in reading order: 0 is the first link, 1 the second.
        val span = spanned.getSpans(0, spanned.length, ClickableSpan::class.java)
            .sortedBy { spanned.getSpanStart(it) }[which]
        // One character into the span, so the x lies on the link's first glyph rather than on the
        // boundary it shares with the text before it.
        val offset = spanned.getSpanStart(span) + 1
        val line = text.layout.getLineForOffset(offset)
        // Layout positions are relative to the text area, so the total padding is added; with
        // padding 16 and a glyph at 120 the tap goes to x 138, vertically at the middle of the
        // link's line.
        tap(text, text.totalPaddingLeft + text.layout.getPrimaryHorizontal(offset) + 2,
            text.totalPaddingTop + (text.layout.getLineTop(line) + text.layout.getLineBottom(line)) / 2f)
    }

    /**
     * The message view of the most recent dialog, which holds the two links; !! fails the test if
     * that dialog has no such view.
     */
    private fun ruleText() = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_message_message)!!

    @Test
    fun firstStartAsksConsentThenTabsSwitchAndMidTabOpensTheMap() {
        val app = RuntimeEnvironment.getApplication()
        // Location permissions are granted before launch, so the location request made later in
        // the test has what it needs.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val activity = launchMain(agreed = false)
        val nav = navController(activity)
        // Launched without consent, the app must show the dialog at once.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        tapLink(ruleText(), 0)
        val userPage = WebFragmentArgs.fromBundle(currentFragment(activity)!!.requireArguments())
        assertTrue(currentFragment(activity) is WebFragment)
        assertEquals("用户协议" to server.baseUrl() + "/api/aboutUs/userAgreement", userPage.title to userPage.url)
        // Back leaves the web page and shows the dialog again; the next link is tapped only after
        // time has passed.
        activity.onBackPressed()
        passTime(1000)
        tapLink(ruleText(), 1)
        val privacyPage = WebFragmentArgs.fromBundle(currentFragment(activity)!!.requireArguments())
        assertEquals("隐私政策" to server.baseUrl() + "/api/aboutUs/privacyAgreement", privacyPage.title to privacyPage.url)
        activity.onBackPressed()
        passTime(1000)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.tv_ui_confirm)!!.performClick()
        passTime(1000)
        // Confirming stores consent as true and closes the dialog.
        assertEquals(true, MMKVUtil.getRule())
        assertTrue(!dialog.isShowing)
        // With consent given, a location request posted on the event bus must register a listener
        // with the shadow LocationManager.
        LiveEventBus.get<RequestLocationEvent>("RequestLocationEvent").post(RequestLocationEvent("SearchResultFragment"))
        passTime(100) // location now runs
        assertTrue(shadowOf(app.getSystemService(LocationManager::class.java)).locationUpdateListeners.isNotEmpty())

        val root = currentFragment(activity)!!.requireView()
        val pages = root.findViewById<ViewPager>(R.id.main_viewpager)!!
        // Each pair is a tab and the page index it must show; home comes last, so every step
        // changes the page and the pager ends back on 0.
        for ((tab, page) in listOf(R.id.menu_recommend to 1, R.id.menu_service to 3, R.id.menu_home to 0)) {
            root.findViewById<View>(tab)!!.performClick()
            passTime(100)
            assertEquals(page, pages.currentItem)
        }
        // With nobody signed in, the Mine tab goes to the login destination instead of a page.
        root.findViewById<View>(R.id.menu_mine)!!.performClick()
        passTime(100)
        assertEquals(R.id.loginFragment, nav.currentDestination!!.id)
        activity.onBackPressed()
        passTime(1000)

        tap(currentFragment(activity)!!.requireView().findViewById(R.id.tv_mid_tab)!!) // the page view is new after back
        assertEquals(R.id.travelFragment, nav.currentDestination!!.id)
        // The click report reaches the server in the background, so the count is polled rather
        // than read once.
        waitUntil { server.clickCount(8) == 1 }
    }

    @Test
    fun declinedConsentLeavesTheAppAndIsAskedAgainOnReturn() {
        // Built directly rather than through launchMain; the dialog shown on start is kept as the
        // one asked.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val asked = ShadowDialog.getLatestDialog()
        controller.pause().stop().restart().resume() // the app comes back while it still asks: one dialog
        passTime(100)
        // Identity, not equality: a second dialog created on resume would fail here even if it
        // looked the same.
        assertTrue(ShadowDialog.getLatestDialog() === asked)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_ui_cancel)!!.performClick()
        passTime(1000)
        // Declining starts the home screen, which leaves the app, and stores consent as false
        // rather than leaving it unset.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))
        assertEquals(false, MMKVUtil.getRule())
        val declined = ShadowDialog.getLatestDialog()
        assertTrue(!declined.isShowing)

        // A later return asks again with a new dialog instance, which is showing.
        controller.pause().stop().restart().resume()
        passTime(100)
        assertTrue(ShadowDialog.getLatestDialog() !== declined && ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun signingOutReturnsToTheHomeTab() {
        // Signed in before launch, so the Mine tab opens its page (index 4) rather than the login
        // screen.
        signIn()
        val root = currentFragment(launchMain())!!.requireView()
        root.findViewById<View>(R.id.menu_mine)!!.performClick()
        passTime(100)
        val pages = root.findViewById<ViewPager>(R.id.main_viewpager)!!
        assertEquals(4, pages.currentItem)
        // A sign-out event on the bus must send the pager back to 0 and also check the home item,
        // so the tabs and pages agree.
        LiveEventBus.get<LoginEvent>("LoginEvent").post(LoginEvent(false))
        passTime(100)
        assertEquals(0, pages.currentItem)
        assertTrue(find<BottomNavigationView>(root)!!.menu.findItem(R.id.menu_home).isChecked)
    }
}
