/*
 * Follows the first start from the splash screen to the guide, then a later start going straight
 * to the main screen. It also checks the guide's countdown on its last page. MMKVUtil's guide
 * flag, set by the first splash, decides which screen the splash opens. Only started intents are
 * checked, and time is moved on with passTime.
 */
package app.sytadex.travel

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.sytadex.travel.utils.MMKVUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchTest : AppTestSupport() {

    /**
     * Returns the class name of the next started activity, or null when none is left; each call
     * consumes one.
     */
    private fun nextStarted() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className

    @Test
    fun firstStartShowsTheGuideThenLaterStartsGoToMain() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(GuideActivity::class.java.name, nextStarted())
        assertEquals(true, MMKVUtil.getGuide())

        // With the guide flag set, the splash opens the main screen and finishes itself.
        val second = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, nextStarted())
        assertTrue(second.isFinishing)
    }

    @Test
    fun guideCountsDownOnItsLastPageThenOpensMain() {
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        val pages = find<ViewPager2>(guide.findViewById(R.id.banner_guide))!!
        val count = guide.findViewById<View>(R.id.tv_count)
        // The countdown is hidden until the last page.
        assertTrue(count.visibility != View.VISIBLE)
        repeat(2) { // the user swipes to the third page
            pages.currentItem = pages.currentItem + 1
            passTime(500)
        }
        assertEquals(View.VISIBLE, count.visibility)
        assertEquals(null, nextStarted())
        // When the 5000 ms countdown ends, the main screen starts exactly once and the guide
        // finishes.
        passTime(5000)
        assertEquals(MainActivity::class.java.name, nextStarted())
        assertEquals(null, nextStarted()) // once
        assertTrue(guide.isFinishing)
    }

    @Test
    fun leavingTheGuideDuringItsCountdownOpensNothing() {
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup()
        val pages = find<ViewPager2>(guide.get().findViewById(R.id.banner_guide))!!
        repeat(2) {
            pages.currentItem = pages.currentItem + 1
            passTime(500)
        }
        // Destroying the guide mid-countdown must cancel the pending start.
        guide.pause().stop().destroy()
        passTime(5000)
        assertEquals(null, nextStarted())
    }

    @Test
    fun guideCountdownButtonSkipsTheWait() {
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        // The button opens the main screen at once, with no device time passing.
        guide.findViewById<View>(R.id.tv_count).performClick()
        assertEquals(MainActivity::class.java.name, nextStarted())
    }
}
