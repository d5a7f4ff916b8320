/*
 * Each test runs the app against the in-process server and drives it through the login page or the
 * signIn helper. It then polls with waitUntil for the asynchronous result: a profile stored in
 * MMKV and shown on the Mine tab, image files written to disk, a toast, or a count on the server.
 * Failure paths stop the server before launch. The click test restarts the server on the same port
 * and assigns the new instance to server, so later counts come from a fresh server.
 */
package app.sytadex.travel

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.sytadex.server.TravelServer
import app.sytadex.travel.data.bean.UserInfo
import app.sytadex.travel.ext.clickType
import app.sytadex.travel.fragment.login.LoginFragment
import app.sytadex.travel.utils.MMKVUtil
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The jobs that rest on the network layer: profile sync, map image cache, click statistics, error answers. */
@RunWith(RobolectricTestRunner::class)
class NetworkJobsTest : AppTestSupport() {

    /**
     * The profile persisted under MMKVUtil.USER, or null when none is stored.
     */
    private fun storedUser() = MMKVUtil.getObject(MMKVUtil.USER, UserInfo::class.java)

    /** The user taps the Mine tab; the page on screen afterwards. */
    private fun tapMine(main: MainActivity): View {
        main.findViewById<View>(R.id.menu_mine).performClick()
        // Half a second for the tab switch or the move to the login page before the current
        // fragment is read.
        passTime(500)
        return currentFragment(main)!!.requireView()
    }

    /** On the login page the user types [mobile], asks for a code, types [code] (default: the one sent) and logs in. */
    private fun logIn(page: View, mobile: String, code: String? = null) {
        page.findViewById<EditText>(R.id.edt_name).setText(mobile)
        page.findViewById<View>(R.id.tv_send).performClick()
        // Waits until the server has issued a code for the number and the latest dialog has
        // closed, so the send request has finished.
        waitUntil { server.codeFor(mobile) != null && !ShadowDialog.getLatestDialog().isShowing }
        // A test passing [code] gets exactly that text, so a wrong code can be tried.
        page.findViewById<EditText>(R.id.edt_code).setText(code ?: server.codeFor(mobile))
        page.findViewById<View>(R.id.checkbox).performClick()
        passTime(1000) // the buttons ignore a second tap within a moment
        page.findViewById<View>(R.id.tv_login).performClick()
    }

    @Test
    fun signedInUserIsLoadedStoredAndShownOnTheMineTab() {
        val token = signIn("13800000001")
        val body = FormBody.Builder().add("nickname", "小明").build()
        // The nickname is set on the server with the token, outside the app, so the name on the
        // Mine tab can only come from the profile the app loads.
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "api/user/setNickname").header("token", token)
            .post(body).build()).execute().close()
        val mine = tapMine(launchMain())
        // The number shows masked, with the middle four digits replaced: 13800000001 becomes
        // 138****0001.
        waitUntil { "138****0001" in texts(mine) }
        assertTrue("小明" in texts(mine))
        assertEquals("小明", storedUser()!!.nickname)
    }

    @Test
    fun startSavesTheRouteAndMapImagesUnderTheAppDataPath() {
        // Captures the value of each imgPath or travelPageImgpath field in the raw JSON of both
        // lists; together they must hold four image URLs.
        val urls = Regex("\"(?:imgPath|travelPageImgpath)\":\"([^\"]+)\"")
            .findAll(post("/api/travelLine/list") + post("/api/aboutUs/kmc")).map { it.groupValues[1] }.toList()
        assertEquals(4, urls.size)
        val main = launchMain()
        val dir = File(main.externalCacheDir!!.parentFile, "map_route") // the app's external data dir, not the root
        // Each image is saved under the last segment of its URL, so .../a.png must appear as
        // map_route/a.png; File.length is 0 for a missing file, so this also waits for the file to
        // exist.
        waitUntil { urls.all { File(dir, it.substringAfterLast('/')).length() > 0 } }
    }

    @Test
    fun theMidTabClickIsCountedOnTheServer() {
        launchMain().findViewById<View>(R.id.tv_mid_tab).performClick()
        waitUntil { server.clickCount(8) == 1 }
    }

    @Test
    fun aWrongCodeShowsTheServersMessageWhileTheLoginPageStays() {
        val main = launchMain()
        // A code the server rejects.
        logIn(tapMine(main), "13800000002", code = "000000x")
        val loading = ShadowDialog.getLatestDialog() // a fast answer may already have closed it
        assertEquals("登录中", loading.findViewById<TextView>(R.id.tv_msg).text.toString())
        waitUntil { !loading.isShowing }
        // The toast carries the server's own message, the login page stays, and no token is
        // stored.
        assertEquals("验证码错误", toast())
        assertTrue(currentFragment(main) is LoginFragment)
        assertEquals(null, MMKVUtil.getToken())
    }

    @Test
    fun loggingInOnTheLoginPageLoadsTheProfileWithTheNewToken() {
        val main = launchMain()
        logIn(tapMine(main), "13800000003")
        waitUntil { storedUser()?.mobile == "13800000003" }
        assertEquals("13800000003", main.appDataViewModel.userInfo.value!!.mobile)
    }

    @Test
    fun aTokenTheServerDoesNotKnowReachesTheUserAsTheServersMessage() {
        // A token this server never issued; at launch the app must report the server's answer as a
        // toast.
        MMKVUtil.setToken("from-an-earlier-server")
        val main = launchMain()
        waitUntil { toast() == "请先登录" }
        tapMine(main).findViewById<View>(R.id.tv_car).performClick()
        waitUntil { "请先登录" in texts(currentFragment(main)!!.requireView()) }
    }

    @Test
    fun withTheServerDownTheStoredProfileShowsAndTheFailureIsReadable() {
        MMKVUtil.setToken("t")
        // A stored token and profile, then the server goes down: the launch shows the network
        // error, and the Mine tab falls back to the stored profile, with 13900001234 shown as
        // 139****1234.
        MMKVUtil.setObject(MMKVUtil.USER, UserInfo(7, "13900001234", "旅人", null, null))
        server.stop()
        val main = launchMain()
        waitUntil { toast() == "网络连接失败，请检查网络" }
        assertTrue("139****1234" in texts(tapMine(main)))
    }

    @Test
    fun aClickThatFailedDoesNotHoldBackLaterClicks() {
        // Kept so the restarted server answers at the address the app already uses.
        val port = server.port()
        server.stop()
        clickType(6)
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        // The click sent while the server is down must end FAILED in the unique work named
        // StatisticsClickWorker.
        waitUntil { work.getWorkInfosForUniqueWork("StatisticsClickWorker").get().any { it.state == WorkInfo.State.FAILED } }
        server = TravelServer.start(port)
        clickType(8)
        clickType(9)
        // Both later clicks arrive, and the fresh server never sees the failed one, so it was not
        // resent.
        waitUntil { server.clickCount(8) == 1 && server.clickCount(9) == 1 }
        assertEquals(0, server.clickCount(6))
    }
}
