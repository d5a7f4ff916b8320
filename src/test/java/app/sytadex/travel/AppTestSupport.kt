package app.sytadex.travel

import android.app.Activity
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.work.testing.WorkManagerTestInitHelper
import app.sytadex.server.TravelServer
import com.blankj.utilcode.util.ClickUtils
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import com.jeremyliao.liveeventbus.utils.AppUtils
import com.luck.picture.lib.PictureBaseActivity
import com.luck.picture.lib.tools.DoubleUtils
import app.sytadex.travel.utils.MMKVUtil
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Starts the backend stand-in on the port the app's base-URL setting points at (surefire sets travel.port and
 * travel.baseUrl), fresh for every test, and helps tests wait for the app's network work.
 */
abstract class AppTestSupport {
    lateinit var server: TravelServer

    private val launched = mutableListOf<ActivityController<MainActivity>>()

    @Before
    fun startServer() {
        freshProcess()
        server = TravelServer.start(Integer.getInteger("travel.port", 18090))
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED) // as on a device
        AppStart.installProviders()
        // WorkManager's default instance would stay bound to the run's first application: a fresh one per test
        WorkManagerTestInitHelper.initializeTestWorkManager(
            RuntimeEnvironment.getApplication(), WorkManagerTestInitHelper.ExecutorsMode.PRESERVE_EXECUTORS
        )
    }

    @After
    fun stopServer() {
        launched.forEach { runCatching { it.pause().stop().destroy() } } // their observers go with them
        server.stop()
    }

    /**
     * Library singletons outlive Robolectric's application of each test: start them as a fresh app process would
     * (an empty event bus listening to this app, the picker's and utilcode's tap guards open).
     */
    private fun freshProcess() {
        fun field(type: Class<*>, name: String) = type.getDeclaredField(name).apply { isAccessible = true }
        val bus = LiveEventBusCore.get()
        (field(LiveEventBusCore::class.java, "bus").get(bus) as MutableMap<*, *>).clear()
        field(AppUtils::class.java, "sApplication").set(null, null) // its cross-process receiver joins this app
        AppUtils.init(RuntimeEnvironment.getApplication())
        field(LiveEventBusCore::class.java, "isRegisterReceiver").setBoolean(bus, false)
        LiveEventBusCore::class.java.getDeclaredMethod("registerReceiver").apply { isAccessible = true }.invoke(bus)
        field(DoubleUtils::class.java, "lastClickTime").setLong(null, -1L shl 40)
        field(Class.forName(ClickUtils::class.java.name + "\$OnDebouncingClickListener"), "mEnabled").setBoolean(null, true)
    }

    /** Starts the main screen as the launcher would after the guide; [agreed] = the privacy rule was accepted before. */
    fun launchMain(agreed: Boolean = true): MainActivity {
        if (agreed) MMKVUtil.setRule(true)
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { launched += it }.get()
    }

    fun navController(activity: FragmentActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /** The destination fragment on screen. */
    fun currentFragment(activity: FragmentActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    /** Runs the main looper until [done] holds (network answers arrive from other threads). */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    /** The picker [activity] has loaded its last page: each page it loads cancels its other background work, a compression too. */
    fun pickerLoaded(activity: Activity) =
        !PictureBaseActivity::class.java.getDeclaredField("isHasMore").apply { isAccessible = true }.getBoolean(activity)

    /** Lets [ms] of device time pass on the main looper, one task at a time (idleFor runs animations ahead). */
    fun passTime(ms: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = SystemClock.uptimeMillis() + ms
        while (looper.nextScheduledTaskTime.let { !it.isZero && it.toMillis() <= end }) looper.runOneTask()
        if (SystemClock.uptimeMillis() < end) ShadowSystemClock.advanceBy(Duration.ofMillis(end - SystemClock.uptimeMillis()))
    }

    /** Signs [mobile] in on the server, as the login screen would, and stores the token where the app keeps it. */
    fun signIn(mobile: String = "13800000001"): String {
        post("/api/verifyCode/sendForLogin", "mobile" to mobile)
        val answer = post("/api/login/login", "mobile" to mobile, "code" to server.codeFor(mobile))
        val token = Regex("\"token\":\"([^\"]+)\"").find(answer)!!.groupValues[1]
        MMKVUtil.setToken(token)
        return token
    }

    fun post(path: String, vararg params: Pair<String, String>): String {
        val body = FormBody.Builder().apply { params.forEach { add(it.first, it.second) } }.build()
        val request = Request.Builder().url(server.baseUrl() + path.trimStart('/')).post(body).build()
        return OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }

    /** The first view of type [V] at or below [view]. */
    inline fun <reified V : View> find(view: View): V? = all(view).firstOrNull { it is V } as V?

    /** The text of the latest toast. */
    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** [view] and every view below it. */
    fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** The visible texts below [view], in order. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
