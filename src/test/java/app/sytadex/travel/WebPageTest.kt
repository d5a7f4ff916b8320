/*
 * Two tests of WebFragment. One opens the about page from the Mine tab and checks the title bar
 * and the URL the WebView was given. It then fetches that URL itself to check the served page and
 * goes back to the Mine page. The other test navigates with an empty title and feeds the served
 * page's title to the chrome client.
 */
package app.sytadex.travel

import android.view.View
import android.webkit.WebView
import androidx.viewpager.widget.ViewPager
import app.sytadex.travel.fragment.WebFragment
import app.sytadex.travel.fragment.WebFragmentArgs
import com.hjq.bar.TitleBar
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebPageTest : AppTestSupport() {

    /**
     * A blocking GET with a fresh client; use closes the response after the body is read as a
     * string.
     */
    private fun get(url: String) = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }

    @Test
    fun aboutUsOpensTheServedPageWithItsTitleAndBackReturns() {
        signIn()
        val activity = launchMain()
        val main = currentFragment(activity)!!.requireView()
        main.findViewById<View>(R.id.menu_mine)!!.performClick()
        passTime(100)
        main.findViewById<View>(R.id.tv_about)!!.performClick()
        passTime(100)

        val page = currentFragment(activity)!!
        assertTrue(page is WebFragment)
        assertEquals("关于我们", find<TitleBar>(page.requireView())!!.title.toString())
        // Robolectric's WebView draws nothing, so its shadow is asked which URL it was told to
        // load.
        val url = shadowOf(find<WebView>(page.requireView())!!).lastLoadedUrl
        assertEquals(server.baseUrl() + "/api/aboutUs/detail", url)
        assertTrue(get(url).contains("<title>关于我们</title>"))

        find<TitleBar>(page.requireView())!!.leftView.performClick()
        passTime(100)
        assertEquals(R.id.mainFragment, navController(activity).currentDestination!!.id)
        // The title bar's back button returns to the main fragment, still on the Mine page at
        // index 4.
        assertEquals(4, currentFragment(activity)!!.requireView().findViewById<ViewPager>(R.id.main_viewpager)!!.currentItem)
    }

    @Test
    fun anUntitledPageTakesTheTitleOfThePageItLoads() {
        val activity = launchMain()
        val url = server.baseUrl() + "/api/aboutUs/purchaseNotes"
        // An empty title, so the title bar must take it from the page.
        navController(activity).navigate(R.id.action_mainFragment_to_webFragment, WebFragmentArgs("", url).toBundle())
        passTime(100)
        val view = currentFragment(activity)!!.requireView()
        val web = shadowOf(find<WebView>(view)!!)
        val title = Regex("<title>(.*)</title>").find(get(web.lastLoadedUrl))!!.groupValues[1]
        web.webChromeClient!!.onReceivedTitle(find<WebView>(view), title) // as the WebView reports it once loaded
        assertEquals("购票须知", find<TitleBar>(view)!!.title.toString())
    }
}
