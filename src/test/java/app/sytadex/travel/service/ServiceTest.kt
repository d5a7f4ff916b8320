/*
 * Drives MainActivity's service tab and the mine tab's contact and follow dialogs under
 * Robolectric, clicking real views and checking the texts, fragments, dialogs and intents that
 * result. Each test opens a tab through openTab and reads the current fragment's root through
 * screen, which throws if no fragment is showing. Lists are read only once their adapter holds
 * items. Intents are taken from the application's started-activity queue one per read, in click
 * order.
 */
package app.sytadex.travel.service

import android.Manifest
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.sytadex.travel.AppTestSupport
import app.sytadex.travel.MainActivity
import app.sytadex.travel.R
import app.sytadex.travel.fragment.WebFragment
import app.sytadex.travel.fragment.service.GuideFragment
import app.sytadex.travel.vm.AppDataViewModel
import com.meiqia.meiqiasdk.activity.MQConversationActivity
import com.tencent.tencentmap.mapsdk.maps.MapView
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ServiceTest : AppTestSupport() {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun screen(a: MainActivity) = currentFragment(a)!!.requireView()

    /**
     * Launches the main activity, clicks the view with the given tab id and passes 100 ms before
     * callers look up views in that tab.
     */
    private fun openTab(tab: Int): MainActivity {
        val a = launchMain()
        a.findViewById<View>(tab)!!.performClick()
        passTime(100)
        return a
    }

    /**
     * Clicks the first TextView with exactly this text; first throws NoSuchElementException when
     * none matches, which fails the test.
     */
    private fun tap(view: View, text: String) = all(view).first { it is TextView && it.text == text }.performClick()

    @Test
    fun facilitiesAndTouristGuideListTheirOwnEntries() {
        val a = openTab(R.id.menu_service)
        a.findViewById<View>(R.id.ll_convenient)!!.performClick()
        // take(3) checks a heading plus the first entry's name and description, so entries further
        // down may change freely.
        waitUntil { find<RecyclerView>(screen(a))!!.adapter!!.itemCount > 0 }
        assertEquals(listOf("旅游便利", "游客中心", "东门内50米，提供咨询、寄存、轮椅租借。"), texts(screen(a)).take(3))
        // After popping back, 1000 ms pass so the service screen is back before ll_user is looked
        // up on the activity.
        navController(a).popBackStack()
        passTime(1000)
        a.findViewById<View>(R.id.ll_user)!!.performClick()
        waitUntil { find<RecyclerView>(screen(a))!!.adapter!!.itemCount > 0 }
        assertEquals(listOf("游客指南", "讲解服务", "人工讲解每场100元，可提前预约。"), texts(screen(a)).take(3))
    }

    @Test
    fun trafficGuideShowsTheParkOnTheMapAndItsMarkerOffersTheInstalledMapApp() {
        // Marks the map app's package as installed, so the choice dialog opened from the marker
        // has that app to list.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.map"
            applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.map" }
        })
        val a = openTab(R.id.menu_service)
        a.findViewById<View>(R.id.ll_traffic_guide)!!.performClick()
        passTime(100)
        assertTrue(currentFragment(a) is GuideFragment)
        val map = find<MapView>(screen(a))!!.map
        assertEquals("34.208274,108.775204 15.0", map.cameraPosition.let { "${it.target.latitude},${it.target.longitude} ${it.zoom}" })
        // single fails unless exactly one marker has a position, so the park marker must be the
        // only placed one.
        val marker = map.markers.single { it.position != null }
        assertEquals(34.212548, marker.position.latitude, 1e-9)
        map.performMarkerClick(marker)
        passTime(100)
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "腾讯地图")
        val nav = shadowOf(app).nextStartedActivity
        assertEquals("qqmap://map/routeplan?type=drive&to=昆明池&tocoord=34.215088,108.770483&referer=示例游览", nav.data.toString())
    }

    @Test
    fun theServiceBannerOpensTheOneStopServicePackages() {
        val a = openTab(R.id.menu_service)
        a.findViewById<View>(R.id.iv_service)!!.performClick()
        waitUntil { find<RecyclerView>(screen(a))!!.adapter!!.itemCount > 0 }
        assertEquals(listOf("一站式服务", "套餐1", "购票须知", "一日游套餐", "门票+游船+午餐，省心游览。"), texts(screen(a)).take(5))
        val pictures = all(screen(a)).first { it.id == R.id.pic_recycle } as RecyclerView
        assertEquals(2, pictures.adapter!!.itemCount)
        // The purchase-notes view opens a WebFragment as the current fragment.
        all(screen(a)).first { it.id == R.id.tv_buy_info }.performClick()
        passTime(100)
        assertTrue(currentFragment(a) is WebFragment)
    }

    @Test
    fun contactUsListsTheServerPhonesDialsOneAndOpensTheOnlineChat() {
        signIn()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val a = openTab(R.id.menu_mine)
        // The chat intent must carry the signed-in user's id, so the test waits for the activity's
        // AppDataViewModel to load userInfo before opening the dialog.
        val user = ViewModelProvider(a)[AppDataViewModel::class.java].userInfo
        waitUntil { user.value != null }
        a.findViewById<View>(R.id.tv_concat)!!.performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertEquals(listOf("联系我们", "服务热线：029-81230000", "救援电话：029-81230120", "投诉电话：029-81230315"), texts(dialog).take(4))
        // Tapping a number line starts ACTION_DIAL with just the number after the full-width colon
        // as a tel: URI.
        tap(dialog, "救援电话：029-81230120")
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:029-81230120", dial.action to dial.data.toString())
        dialog.findViewById<View>(R.id.tv_online)!!.performClick()
        passTime(100)
        // This read gets the chat launch because the dial intent was already taken off the queue.
        val chat = shadowOf(app).nextStartedActivity
        assertEquals(MQConversationActivity::class.java.name, chat.component!!.className)
        assertEquals(user.value!!.id.toString(), chat.getStringExtra(MQConversationActivity.CUSTOMIZED_ID))
    }

    @Test
    fun followUsShowsTheServerQrCodeAndALongPressSavesItToTheAlbum() {
        // Registers FakeMediaStore under the media authority, so the image saved to the album
        // becomes a row the test can read back.
        val album = Robolectric.buildContentProvider(FakeMediaStore::class.java).create("media").get()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        signIn()
        val a = openTab(R.id.menu_mine)
        a.findViewById<View>(R.id.tv_attention)!!.performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertEquals("关注我们", texts(dialog).first())
        val qr = dialog.findViewById<ImageView>(R.id.iv_pic)!!
        waitUntil { qr.drawable is BitmapDrawable }
        qr.performLongClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("保存到相册", ShadowToast.getTextOfLatestToast())
        // Exactly one album row is expected; its _data path is decoded with ImageIO to check that
        // the saved image is 300 pixels wide.
        assertEquals(300, ImageIO.read(File(album.rows.single()["_data"] as String)).width)
    }
}
