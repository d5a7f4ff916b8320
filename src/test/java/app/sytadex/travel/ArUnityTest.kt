/*
 * Drives the app's AR entry and its Unity host activities under Robolectric. The home menu opens
 * the AR screen, and its start button launches KUnityActivity with the chosen scene. The host
 * activities then answer Unity's bridge calls. Started activities are read back one intent at a
 * time from the shadow application, and messages to Unity from UnityPlayer.sentMessages, which
 * setUp empties before each test. Unity's calls into the host are made by reflection, by method
 * name. The last two tests change Build.MODEL and the installed packages to check
 * XREngineActivity's device-model and ARCore-version checks.
 */
package app.sytadex.travel

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import app.sytadex.travel.fragment.home.ArFragment
import app.sytadex.travel.fragment.login.LoginFragment
import com.sensetime.xrengine.AppCommonConfig
import com.sensetime.xrengine.XREngineActivity
import com.sensetime.xrengine.XRUnityPlayerActivity
import com.unity3d.player.UnityPlayer
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ArUnityTest : AppTestSupport() {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Each call takes the next recorded start off the shadow application's queue, so a following
     * call that returns null shows only one activity was started.
     */
    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    private fun sent() = UnityPlayer.sentMessages.map { it.toString() }

    @Before
    fun setUp() {
        // The message list is static, so without clearing it a test would also see what the
        // previous test sent.
        UnityPlayer.sentMessages.clear()
    }

    /** Home's AR体验 menu item opens the AR screen. */
    private fun openAr(): MainActivity {
        val main = launchMain()
        // The menu text is filled in asynchronously, so the click waits until the item reads AR体验.
        waitUntil { main.findViewById<TextView>(R.id.tv_enjoy)?.text == "AR体验" }
        main.findViewById<View>(R.id.tv_enjoy).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(currentFragment(main) is ArFragment)
        return main
    }

    /** Unity calls the host's bridge methods by name, whatever their visibility. */
    private fun unityCalls(host: Any, name: String, vararg args: Any?) {
        // Searches the host's own class first, then each superclass, and invokes the first
        // declared method with that name. Overloads are not told apart, so a name must be unique
        // along the chain.
        generateSequence<Class<*>>(host.javaClass) { it.superclass }.flatMap { it.declaredMethods.asSequence() }
            .first { it.name == name }.apply { isAccessible = true }.invoke(host, *args)
    }

    /** The screen that starts the SDK (an activity, as in the app). */
    private val caller by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    private fun scene(index: Int): Intent {
        // startSDK records the start on the caller, and the returned intent carries the scene
        // index under SCENE_INDEX_KEY.
        XRUnityPlayerActivity.startSDK(caller, KUnityActivity::class.java, index)
        return nextStarted()!!
    }

    @Test
    fun eachArChoiceStartsUnityWithItsSceneAndCountsItsClick() {
        // Signing in first keeps the start button from opening the login screen, as the next test
        // shows.
        signIn()
        val ar = currentFragment(openAr())!!.requireView()
        // choice → (scene index, click type)
        for ((choice, scene, type) in listOf(
            Triple(R.id.shadow_1, 1, 3), Triple(R.id.shadow_2, 0, 1),
            Triple(R.id.shadow_3, 3, 4), Triple(R.id.shadow_4, 2, 2)
        )) {
            // Pick a card, then press start. For example, shadow_3 must start scene 3 and make the
            // server count one click of type 4.
            ar.findViewById<View>(choice).performClick()
            ar.findViewById<View>(R.id.tv_start).performClick()
            val intent = nextStarted()!!
            assertEquals(KUnityActivity::class.java.name, intent.component!!.className)
            assertEquals(scene, intent.getIntExtra(XRUnityPlayerActivity.SCENE_INDEX_KEY, -1))
            assertNull(nextStarted())
            // The click is reported over the network, so the server's count is polled rather than
            // read at once.
            waitUntil { server.clickCount(type) == 1 }
            passTime(1000) // the start button ignores clicks within a second of the last
        }
    }

    @Test
    fun arStartWithoutLoginOpensTheLoginScreen() {
        val main = openAr()
        currentFragment(main)!!.requireView().findViewById<View>(R.id.tv_start).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(currentFragment(main) is LoginFragment)
        assertNull(nextStarted())
    }

    @Test
    fun unityHostSelectsItsSceneAndTakesUnityCallsBack() {
        val token = signIn()
        launchMain() // the main screen hands parking spots to the upload worker
        val unity = Robolectric.buildActivity(KUnityActivity::class.java, scene(2)).setup().get()
        // Creating the host sends exactly one scene selection, for the index in its intent.
        assertEquals(listOf("Launcher.SelectScene(2)"), sent())

        val photo = File(app.cacheDir, "car.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 0)) }
        // The spot's name, two coordinates and the photo path go to the upload worker the main
        // screen set up. The server's parking list, read with the user's token, is polled until
        // the spot named B2-17 shows up.
        unityCalls(unity, "sendInfomationToNative", "B2-17", 34.21f, 108.77f, photo.path)
        val list = Request.Builder().url(server.baseUrl() + "api/parking/list").header("token", token)
            .post(FormBody.Builder().add("pageNumber", "1").add("pageSize", "20").build()).build()
        waitUntil { OkHttpClient().newCall(list).execute().use { it.body!!.string() }.contains("\"name\":\"B2-17\"") }

        // showParkingLotView must start ParkActivity, which is then built from that same intent.
        unityCalls(unity, "showParkingLotView")
        val park = nextStarted()!!
        assertEquals(ParkActivity::class.java.name, park.component!!.className)
        Robolectric.buildActivity(ParkActivity::class.java, park).setup()

        // An empty scene name still finishes the host.
        unityCalls(unity, "showNativeActivity", "")
        assertTrue(unity.isFinishing)
    }

    @Test
    fun unityHostSelectsASceneOnceUntilUnityLeavesItAndBackEndsIt() {
        val host = Robolectric.buildActivity(KUnityActivity::class.java, scene(1)).setup()
        // A new intent while scene 1 is still selected sends nothing. Only after Unity leaves the
        // scene through showParkingLotView does the next intent select scene 3.
        host.newIntent(scene(3))
        assertEquals(listOf("Launcher.SelectScene(1)"), sent())
        unityCalls(host.get(), "showParkingLotView")
        host.newIntent(scene(3))
        assertEquals(listOf("Launcher.SelectScene(1)", "Launcher.SelectScene(3)"), sent())

        assertFalse(host.get().isFinishing)
        // Back ends the host instead of being handed on to Unity.
        host.get().onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(host.get().isFinishing)
    }

    @Test
    fun xrEngineLoadsTheConfiguredSceneOnceUntilShownNative() {
        val config = Bundle().apply {
            putString(AppCommonConfig.SCENE_TYPE, "parking")
            putString(AppCommonConfig.APP_KEY, "key-1")
            putBoolean(AppCommonConfig.LVO_SUPPORT, false)
        }
        XREngineActivity.startSDK(caller, XREngineActivity::class.java, config)
        val intent = nextStarted()!!
        val engine = Robolectric.buildActivity(XREngineActivity::class.java, intent).setup()
        // Setup sends a single LoadScene message whose argument is a JSON object of 19
        // configuration entries built from the bundle.
        val load = UnityPlayer.sentMessages.single()
        assertEquals("Launcher.LoadScene", "${load.gameObject}.${load.methodName}")
        val json = JSONObject(load.message)
        assertEquals(19, json.length())
        assertEquals("parking", json.getString("SceneType"))
        assertEquals("key-1", json.getString("AppKey"))
        assertEquals("", json.getString("AppSecret"))
        assertFalse(json.getBoolean("LVOSupport"))
        assertTrue(json.getBoolean("ARCoreSupport"))

        // Delivering the same intent again loads nothing while the scene is loaded.
        // showNativeActivity unloads the named scene, and after that the next intent loads it
        // again.
        engine.newIntent(intent)
        assertEquals(1, sent().size)
        unityCalls(engine.get(), "showNativeActivity", "parking")
        assertEquals("Launcher.UnLoadScene(parking)", sent()[1])
        engine.newIntent(intent)
        assertEquals("Launcher.LoadScene", sent()[2].substringBefore('('))
    }

    @Test
    fun arSupportMatchesTheModelAgainstTheBundledList() {
        fun supported(model: String): Boolean {
            // Build.MODEL is a static field, so it is rewritten by reflection before each check.
            ReflectionHelpers.setStaticField(Build::class.java, "MODEL", model)
            return XREngineActivity.isSupportAR(app)
        }
        assertTrue(supported("SM-G991B")) // listed "SM-G991": every variant of it
        assertTrue(supported("sm-g991u")) // case is ignored
        assertFalse(supported("SM-G990"))
        assertFalse(supported("robolectric"))
    }

    @Test
    fun arCoreCountsAsInstalledFromTheVersionTheSdkNeeds() {
        // Registers an ARCore package with the given long version code. The older build below is
        // refused and the newer one accepted.
        fun install(version: Long) = shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.google.ar.core"
            longVersionCode = version
            applicationInfo = ApplicationInfo().apply { packageName = "com.google.ar.core" }
        })
        install(261959999)
        assertFalse(XREngineActivity.isARCoreInstall(app))
        install(262080300)
        assertTrue(XREngineActivity.isARCoreInstall(app))
    }
}
