/*
 * Robolectric tests that drive the account screens the way a user would, against the `server`
 * object from AppTestSupport. They cover signing in by SMS code or WeChat, the profile page and
 * its entries, avatar and nickname edits, and the settings for WeChat binding, mobile change,
 * cancelling the account and logging out. AccountSupport holds one ActivityController per test:
 * start() creates it and closeMain() tears it down after the test. Its helpers tap, type into and
 * read views of whatever fragment is current, letting time pass after clicks. Results are checked
 * on screen and also by querying the server directly with the stored token through api().
 */
package app.sytadex.travel

import android.Manifest
import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.sytadex.travel.data.bean.UserInfo
import app.sytadex.travel.fragment.MainFragment
import app.sytadex.travel.fragment.login.LoginFragment
import app.sytadex.travel.fragment.mine.BindMobileFragment
import app.sytadex.travel.fragment.mine.UserInfoFragment
import app.sytadex.travel.utils.MMKVUtil
import app.sytadex.travel.wxapi.WXEntryActivity
import com.luck.picture.lib.PictureSelectorWeChatStyleActivity
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import java.awt.image.BufferedImage
import java.io.File
import java.util.Random
import javax.imageio.ImageIO
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import com.tencent.mm.opensdk.channel.a.a as WxChecksum

/** Drives the account screens as the user does; keeps MainActivity's controller to leave the app and come back. */
abstract class AccountSupport : AppTestSupport() {
    /**
     * Only start() assigns this, so every helper that touches `main` needs start() to have run
     * first.
     */
    private lateinit var ctl: ActivityController<MainActivity>
    /**
     * Read from the controller on each access, so it stays the same activity across away() because
     * the controller is restarted rather than rebuilt.
     */
    val main: MainActivity get() = ctl.get()

    /** Starts the main screen as launchMain() does (signed in as [mobile] if given), keeping its controller. */
    fun start(mobile: String? = null) {
        // The sign-in happens before the activity is built, so the activity is created with
        // whatever that sign-in leaves stored.
        mobile?.let { signIn(it) }
        MMKVUtil.setRule(true)
        ctl = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Only waits when signed in; afterwards the profile has loaded into the view model, so a
        // test can read the Mine page straight away.
        if (mobile != null) waitUntil { main.appDataViewModel.userInfo.value != null }
    }

    @After
    fun closeMain() {
        // The isInitialized check keeps teardown from throwing when a test fails before start()
        // runs.
        if (::ctl.isInitialized) ctl.pause().stop().destroy() // its event-bus observers go with it
    }

    /** The user leaves for another app ([visit]) and comes back. */
    fun away(visit: () -> Unit) {
        // The activity is paused and stopped before the visit, so whatever [visit] starts runs
        // while the main screen is in the background.
        ctl.pause().stop()
        visit()
        // Coming back goes through onRestart and onResume; the tests rely on the profile being
        // reloaded then (see the waits in the avatar and WeChat-binding tests).
        ctl.restart().resume()
        // Gives the work queued by resuming time to run before the caller checks the screen.
        passTime(500)
    }

    /**
     * Looks only inside the current fragment's view, so an id belonging to the activity (such as
     * the bottom menu) is not found here; the cast to V fails at the call site if the view has
     * another type.
     */
    fun <V : View> v(id: Int): V = currentFragment(main)!!.requireView().findViewById(id)

    fun tap(id: Int) {
        v<View>(id).performClick()
        passTime(1100) // past the buttons' one-second debounce
    }

    /**
     * No time passes here, unlike tap(), so typing never waits for the debounce.
     */
    fun type(id: Int, text: String) = v<EditText>(id).setText(text)

    fun text(id: Int) = v<TextView>(id).text.toString()

    fun tapMine() {
        // The bottom menu belongs to the activity's layout, so it is searched from `main` rather
        // than through v().
        main.findViewById<View>(R.id.menu_mine).performClick()
        passTime(500)
    }

    fun dialogButton(id: Int) {
        // Uses the most recently created dialog; this fails if no dialog has been shown.
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        passTime(500)
    }

    /** The WeChat app answers an authorisation request: it starts WXEntryActivity with its response, as the OpenSDK reads it. */
    fun fromWeChat(code: String, errCode: Int = BaseResp.ErrCode.ERR_OK): WXEntryActivity {
        // state is set to the app's package name and errCode defaults to success, so the app can
        // be given either an accepted or a cancelled authorisation.
        val resp = SendAuth.Resp().also { it.code = code; it.errCode = errCode; it.state = "app.sytadex.travel" }
        val content = "weixin://sendresp"
        // The intent names WXEntryActivity explicitly; the checksum is computed from the same
        // content, SDK version and package as the extras beside it, so those values must change
        // together.
        val intent = Intent().setClassName(main.packageName, WXEntryActivity::class.java.name)
            .putExtras(Bundle().also { resp.toBundle(it) })
            .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
            .putExtra(ConstantsAPI.CONTENT, content)
            .putExtra(ConstantsAPI.SDK_VERSION, Build.SDK_INT)
            .putExtra(ConstantsAPI.APP_PACKAGE, "com.tencent.mm")
            .putExtra(ConstantsAPI.CHECK_SUM, WxChecksum.a(content, Build.SDK_INT, "com.tencent.mm"))
        // setup() runs the whole lifecycle, so by the time the activity is returned it has handled
        // the response; callers check isFinishing on it.
        return Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup().get()
    }

    /** The user as the server knows them. */
    fun serverUser(token: String?) = api("api/user/myInfo", token)

    /**
     * Calls the backend directly and synchronously on the test thread with a form POST built from
     * [params]; the token header is sent only when [token] is non-null, and the response body is
     * returned as text.
     */
    fun api(path: String, token: String?, vararg params: Pair<String, String>): String {
        val body = FormBody.Builder().apply { params.forEach { add(it.first, it.second) } }.build()
        val request = Request.Builder().url(server.baseUrl() + path).post(body)
            .apply { token?.let { header("token", it) } }.build()
        // Throws if the response has no body; use closes the response once it has been read.
        return OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }
}

@RunWith(RobolectricTestRunner::class)
class AccountJobsTest : AccountSupport() {

    @Test
    fun phoneCodeSignsInAndMineShowsTheUser() {
        start()
        tapMine()
        assertTrue(currentFragment(main) is LoginFragment)
        type(R.id.edt_name, "13800000007")
        tap(R.id.tv_send)
        waitUntil { server.codeFor("13800000007") != null } // the SMS the user reads
        type(R.id.edt_code, server.codeFor("13800000007"))
        v<CheckBox>(R.id.checkbox).isChecked = true
        tap(R.id.tv_login)
        waitUntil { currentFragment(main) is MainFragment }
        assertEquals("登录成功", toast())
        // Checks the server side too: the stored token belongs to an account holding this mobile.
        assertTrue(serverUser(MMKVUtil.getToken()).contains("\"mobile\":\"13800000007\""))
        tapMine()
        // The page masks the middle four digits, e.g. 13800000007 becomes 138 + **** + 0007.
        waitUntil { text(R.id.tv_mobile) == "138****0007" }
    }

    @Test
    fun firstWeChatLoginBindsAMobileThenSignsIn() {
        start()
        tapMine()
        v<CheckBox>(R.id.checkbox).isChecked = true
        tap(R.id.tv_wx)
        assertEquals("请您安装微信", toast()) // no WeChat app on this device
        // No WeChat app is installed, so no activity is started for it; the reply below is
        // delivered as if WeChat had answered anyway.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        // The entry activity finishes itself once it has handed the code on; a first login with an
        // unknown code leads to the bind-mobile screen.
        away { assertTrue(fromWeChat("wx-auth-1").isFinishing) }
        waitUntil { currentFragment(main) is BindMobileFragment }
        type(R.id.edt_mobile, "13800000009")
        tap(R.id.tv_send)
        waitUntil { server.codeFor("13800000009") != null }
        type(R.id.edt_code, server.codeFor("13800000009"))
        tap(R.id.tv_commit)
        waitUntil { main.appDataViewModel.userInfo.value?.mobile == "13800000009" }
        assertEquals("绑定成功", toast())
        assertTrue(currentFragment(main) is MainFragment)
        // The server gave the account a WeChat id starting with wxid_ when the mobile was bound.
        assertTrue(serverUser(MMKVUtil.getToken()).contains("\"weChatNo\":\"wxid_"))
    }

    @Test
    fun mineShowsTheUserAndLeadsToItsEntries() {
        start("13800000002")
        tapMine()
        assertEquals("138****0002", text(R.id.tv_mobile))
        assertEquals("未设置", text(R.id.tv_name))
        val nav = navController(main)
        // Each pair is an entry view and the navigation destination it opens; the loop goes back
        // after each one so the next tap finds the Mine page again.
        for ((id, dest) in listOf(R.id.tv_unused to R.id.orderFragment, R.id.tv_car to R.id.parkFragment,
            R.id.tv_system to R.id.settingFragment, R.id.iv_photo to R.id.userInfoFragment)) {
            tap(id)
            assertEquals(dest, nav.currentDestination!!.id)
            main.onBackPressed()
            passTime(500)
        }
        for ((id, title) in listOf(R.id.tv_concat to "联系我们", R.id.tv_attention to "关注我们")) {
            tap(id)
            // These dialogs can show up after a delay, so the test waits for a showing dialog
            // whose texts include the expected title.
            waitUntil { ShadowDialog.getLatestDialog()?.run { isShowing && title in texts(window!!.decorView) } == true }
            ShadowDialog.getLatestDialog().dismiss()
        }
    }

    @Test
    fun newAvatarIsUploadedAndShown() {
        val app = RuntimeEnvironment.getApplication()
        // Granted beforehand so that choosing a photo does not stop at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        // Album.photo must be set before the provider is queried, because every row it returns
        // describes this file.
        Album.photo = File(app.cacheDir, "IMG_0001.png").also { noisePng(it) }
        Robolectric.setupContentProvider(Album::class.java, "media")
        // Opening the image's URI streams the PNG file; the trailing 1 matches the _id that Album
        // reports.
        shadowOf(app.contentResolver).registerInputStreamSupplier(Uri.parse("content://media/external/images/media/1")) { Album.photo.inputStream() }
        start("13800000003")
        val token = MMKVUtil.getToken()
        tapMine()
        tap(R.id.iv_photo)
        assertTrue(currentFragment(main) is UserInfoFragment)
        tap(R.id.iv_photo)
        dialogButton(R.id.tv_ui_confirm)
        // The intent that the avatar dialog's confirm button fired to open the picker.
        val pick = shadowOf(app).nextStartedActivity
        assertEquals(PictureSelectorWeChatStyleActivity::class.java.name, pick.component!!.className)
        away {
            val picker = Robolectric.buildActivity(PictureSelectorWeChatStyleActivity::class.java, pick).setup().get()
            val grid = picker.findViewById<RecyclerView>(com.luck.picture.lib.R.id.picture_recycler)
            waitUntil { grid.childCount == 2 && pickerLoaded(picker) } // the camera tile and the album's photo
            // Child 0 is the camera tile, so child 1 is the album's only photo.
            grid.getChildAt(1).findViewById<View>(com.luck.picture.lib.R.id.btnCheck).performClick()
            picker.findViewById<View>(com.luck.picture.lib.R.id.picture_right).performClick() // "Complete"
            waitUntil { picker.isFinishing }
            waitUntil { serverUser(token).contains("\"photo\":\"http") } // uploaded while the user comes back
        }
        // The uploaded photo's URL as the server stores it; the screen is then expected to show
        // this same URL.
        val url = Regex("\"photo\":\"([^\"]+)\"").find(serverUser(token))!!.groupValues[1]
        // the profile reloaded on coming back may show the photo before the upload's answer is toasted
        waitUntil { main.appDataViewModel.userInfo.value?.photo == url && toast() == url }
        // The drawable becomes a BitmapDrawable once the image at that URL has loaded.
        waitUntil { v<ImageView>(R.id.iv_photo).drawable is BitmapDrawable }
    }

    @Test
    fun newNicknameIsStoredAndShown() {
        start("13800000004")
        tapMine()
        tap(R.id.tv_name)
        tap(R.id.tv_nickname)
        // An empty nickname is refused with a toast and the screen stays open; the valid one below
        // returns to UserInfoFragment.
        type(R.id.edt_nickname, "")
        tap(R.id.tv_confirm)
        assertEquals("请输入昵称", toast())
        type(R.id.edt_nickname, "湖畔旅人")
        tap(R.id.tv_confirm)
        waitUntil { currentFragment(main) is UserInfoFragment }
        assertEquals("湖畔旅人", text(R.id.tv_nickname))
        assertTrue(serverUser(MMKVUtil.getToken()).contains("\"nickname\":\"湖畔旅人\""))
        main.onBackPressed()
        passTime(500)
        // Back on the Mine page, the new nickname is shown there too.
        assertEquals("湖畔旅人", text(R.id.tv_name))
    }

    @Test
    fun settingsBindAndUnbindWeChat() {
        start("13800000005")
        tapMine()
        tap(R.id.tv_system)
        // An account without WeChat shows this label; after binding it shows the WeChat id
        // instead.
        assertEquals("去绑定", text(R.id.tv_wx_go))
        tap(R.id.tv_wx_go)
        assertEquals("请您安装微信", toast())
        away { fromWeChat("wx-auth-2") }
        // the profile reloaded on coming back may show the account before the binding's answer is toasted
        waitUntil { text(R.id.tv_wx_go).startsWith("wxid_") && toast() == "绑定成功" }
        assertEquals("解绑", text(R.id.tv_unbind))
        // Unbinding asks for confirmation; once confirmed, both the label and the server record
        // lose the WeChat id.
        tap(R.id.tv_unbind)
        dialogButton(R.id.tv_ui_confirm)
        waitUntil { text(R.id.tv_wx_go) == "去绑定" }
        assertEquals("解绑成功", toast())
        assertFalse(serverUser(MMKVUtil.getToken()).contains("wxid_"))
    }

    @Test
    fun settingsChangeMobileInTwoSteps() {
        start("13800000006")
        val token = MMKVUtil.getToken()
        tapMine()
        tap(R.id.tv_system)
        tap(R.id.tv_modify)
        // Step one shows the current number masked; step two clears the field and enables it for
        // the new number.
        assertEquals("138****0006", text(R.id.edt_mobile))
        tap(R.id.tv_send)
        waitUntil { !v<View>(R.id.tv_send).isEnabled } // counting down: the code is sent (sign-in sent one before)
        type(R.id.edt_code, server.codeFor("13800000006"))
        tap(R.id.tv_commit)
        // An empty, enabled field means the old number's code was accepted and step two has begun.
        waitUntil { text(R.id.edt_mobile).isEmpty() && v<View>(R.id.edt_mobile).isEnabled }
        type(R.id.edt_mobile, "13900000006")
        tap(R.id.tv_send)
        waitUntil { server.codeFor("13900000006") != null }
        type(R.id.edt_code, server.codeFor("13900000006"))
        tap(R.id.tv_commit)
        waitUntil { main.appDataViewModel.userInfo.value?.mobile == "13900000006" }
        passTime(500)
        // Settings now shows the new number in full, not masked.
        assertEquals("13900000006", text(R.id.tv_mobile_go))
        assertTrue(serverUser(token).contains("\"mobile\":\"13900000006\""))
    }

    @Test
    fun settingsCancelAccountSignsOut() {
        start("13800000008")
        val token = MMKVUtil.getToken()
        tapMine()
        tap(R.id.tv_system)
        tap(R.id.tv_delete)
        dialogButton(R.id.tv_ui_cancel) // "继续注销"
        waitUntil { currentFragment(main) is MainFragment }
        assertNull(MMKVUtil.getToken())
        // Once the account is cancelled, the server rejects the old token.
        assertTrue(serverUser(token).contains("请先登录"))
    }

    @Test
    fun settingsLogoutVersionAndAgreements() {
        start("13800000010")
        tapMine()
        tap(R.id.tv_system)
        assertEquals("V1.0.0", text(R.id.tv_version_info))
        tap(R.id.tv_user)
        assertEquals(R.id.webFragment, navController(main).currentDestination!!.id)
        // The agreement opens in the in-app web page, loading this URL from the backend.
        assertEquals(server.baseUrl() + "/api/aboutUs/userAgreement",
            shadowOf(find<WebView>(currentFragment(main)!!.requireView())).lastLoadedUrl)
        main.onBackPressed()
        passTime(500)
        tap(R.id.tv_logout)
        dialogButton(R.id.tv_ui_confirm)
        assertTrue(currentFragment(main) is MainFragment)
        assertNull(MMKVUtil.getToken())
        // Logging out removes both the token and the cached user, so the Mine tab leads to the
        // login page again.
        assertNull(MMKVUtil.getObject(MMKVUtil.USER, UserInfo::class.java))
        tapMine()
        assertTrue(currentFragment(main) is LoginFragment)
    }

    /** A gallery with one photo, as MediaStore answers the picker. */
    class Album : ContentProvider() {
        /**
         * Shared with the provider instance created by Robolectric, which reads it on every query.
         */
        companion object {
            lateinit var photo: File
        }

        override fun onCreate() = true

        /**
         * With a SQL limit argument, only the first page (e.g. "limit 60 offset 0") gets the row;
         * "limit 60 offset 60" gets an empty cursor, so a paging reader stops after one page. With
         * no limit argument the comparison is null rather than false, so the row is returned.
         */
        override fun query(uri: Uri, projection: Array<String>?, args: Bundle?, signal: CancellationSignal?) =
            if (args?.getString(ContentResolver.QUERY_ARG_SQL_LIMIT)?.endsWith(" offset 0") == false) MatrixCursor(projection)
            else query(uri, projection, null, null, null)

        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(projection).apply {
                // One row whose columns follow the requested projection by name; any column not
                // listed is null. A null projection throws.
                addRow(projection!!.map {
                    when (it) {
                        "_id", "bucket_id" -> 1L
                        "count" -> 1
                        "_data" -> photo.path
                        "mime_type" -> "image/png"
                        "width", "height" -> 400
                        "_size" -> photo.length()
                        "duration", "orientation" -> 0
                        "date_added" -> 1_700_000_000L
                        "bucket_display_name" -> "Camera"
                        "_display_name" -> photo.name
                        else -> null
                    }
                })
            }

        override fun getType(uri: Uri) = "image/png"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    private fun noisePng(file: File) {
        // The 400x400 size matches the width and height that Album reports for the photo.
        val image = BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB)
        // A fixed seed gives the same pixels, and so the same file, on every run.
        val random = Random(7)
        for (x in 0 until 400) for (y in 0 until 400) image.setRGB(x, y, random.nextInt())
        ImageIO.write(image, "png", file)
    }
}
