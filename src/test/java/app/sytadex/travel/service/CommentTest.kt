/*
 * Drives the travel-comment screens of the service tab: the newest-first list and its choicest
 * tab, the folding of long texts, opening pictures and videos, and publishing text, tabs and album
 * media. A FakeMediaStore registered under the "media" authority supplies the pictures and videos
 * that the album picker lists. Some tests first post a comment to the server directly with OkHttp
 * and a token from signIn. pick() builds the picker activity from the intent the app started,
 * because Robolectric only records started activities, and it returns after the picker has
 * finished.
 */
package app.sytadex.travel.service

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import app.sytadex.travel.AppTestSupport
import app.sytadex.travel.MainActivity
import app.sytadex.travel.R
import app.sytadex.travel.data.bean.Comment
import app.sytadex.travel.fragment.base.LisperFragment
import app.sytadex.travel.fragment.login.LoginFragment
import app.sytadex.travel.fragment.service.CommentFragment
import app.sytadex.travel.fragment.service.VideoPlayerFragment
import com.drake.brv.utils.models
import com.google.android.material.tabs.TabLayout
import com.luck.picture.lib.entity.LocalMedia
import java.awt.image.BufferedImage
import java.io.File
import java.util.Random
import javax.imageio.ImageIO
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.luck.picture.lib.R as PR

@RunWith(RobolectricTestRunner::class)
class CommentTest : AppTestSupport() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set before each test, so each test starts with an empty album.
     */
    private lateinit var album: FakeMediaStore
    /**
     * These bytes are what every video here contains; the size the album reports for a video is
     * passed to add separately.
     */
    private val mp4 = byteArrayOf(0, 0, 0, 0x18) + "ftypmp42".toByteArray() + ByteArray(4000)

    @Before
    fun album() {
        album = Robolectric.buildContentProvider(FakeMediaStore::class.java).create("media").get()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
    }

    /**
     * Each picture is 64x64, filled from a Random seeded with its index, so every file differs and
     * is the same on every run.
     */
    private fun addPictures(count: Int) = repeat(count) {
        val img = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        val random = Random(it.toLong())
        for (x in 0 until 64) for (y in 0 until 64) img.setRGB(x, y, random.nextInt())
        album.add(File(app.cacheDir, "IMG_$it.png").also { f -> ImageIO.write(img, "png", f) }, "image/png")
    }

    private fun screen(a: Activity) = currentFragment(a as MainActivity)!!.requireView()

    /** From the start: the service tab, then "travel comments". */
    private fun openComments(): MainActivity {
        // From the start screen: the service tab, then the travel-comments entry; the wait ensures
        // the list has loaded.
        val a = launchMain()
        a.findViewById<View>(R.id.menu_service)!!.performClick()
        a.findViewById<View>(R.id.ll_travel_comment)!!.performClick()
        waitUntil { comments(a).isNotEmpty() }
        return a
    }

    private fun openPublish(a: MainActivity) {
        (currentFragment(a) as LisperFragment<*, *>).titleBar!!.rightView.performClick()
        // "风景优美" is one of the publish screen's tabs, so seeing it means the screen has loaded.
        waitUntil { texts(screen(a)).contains("风景优美") }
    }

    /** Taps "+", the album or video choice, checks the first [count] items the picker offers and sends them. */
    private fun pick(a: MainActivity, choice: Int, count: Int): Int {
        screen(a).findViewById<View>(R.id.item_add)!!.performClick()
        passTime(100) // the sheet is drawn before it can be tapped
        // choice is R.id.tv_album or R.id.tv_video in the sheet.
        ShadowDialog.getLatestDialog().findViewById<View>(choice)!!.performClick()
        passTime(100)
        val intent = shadowOf(app).nextStartedActivity
        // The recorded intent names the picker class; setup() takes it through create, start and
        // resume.
        val picker = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        // A function, so each call reads the check buttons on screen at that moment.
        val checks = { all(picker.findViewById(PR.id.picture_recycler)).filter { it.id == PR.id.btnCheck } }
        waitUntil { checks().isNotEmpty() && pickerLoaded(picker) }
        // Clicking more check buttons than the limit allows leaves the picker's own limit to
        // decide how many are chosen.
        checks().take(count).forEach { it.performClick() }
        picker.findViewById<View>(PR.id.picture_right)!!.performClick()
        waitUntil { picker.isFinishing }
        // The count of items the picker offered, not the count chosen: 10 in the nine-picture
        // test.
        return checks().size
    }

    private fun tapPublish(a: MainActivity) {
        // Lets a second pass first so this tap is not caught by the click debounce after the
        // previous one.
        passTime(1000)
        screen(a).findViewById<View>(R.id.tv_publish)!!.performClick()
    }

    /** The publish screen's media tiles: a picked picture or video, or "+". */
    private fun tiles(a: MainActivity) = screen(a).findViewById<RecyclerView>(R.id.pic_recycle)!!.models!!.map { if (it is LocalMedia) "media" else "+" }

    /** The list of the comment tab on screen, and its comments. */
    private fun page(a: MainActivity) = find<ViewPager>(screen(a))!!.let { pager -> all(pager).first { it.parent == pager && it.left == pager.currentItem * pager.width } }

    /**
     * The models of the RecyclerView on the current page; empty until that page has loaded.
     */
    @Suppress("UNCHECKED_CAST")
    private fun comments(a: MainActivity) = find<RecyclerView>(page(a))!!.models.orEmpty() as List<Comment>

    @Test
    fun listShowsNewestFirstTheChoicestTabOnlyChoicestAndAVideoPlays() {
        val token = signIn("13800000002") // another visitor has posted a video
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("content", "夜游画舫")
            .addFormDataPart("files", "boat.mp4", mp4.toRequestBody("video/mp4".toMediaType())).build()
        // The token header makes the post as that visitor; the response is closed at once.
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "api/comment/add").header("token", token)
            .post(body).build()).execute().close()

        val a = openComments()
        assertTrue(texts(screen(a)).contains("夜游画舫"))
        // The comment just posted leads; comments are compared by their first four characters.
        assertEquals(listOf("夜游画舫", "预约入园", "带孩子来", "湖光塔影"), comments(a).map { it.content.take(4) })
        // Tab 1 keeps only the choicest comments, two of them.
        find<TabLayout>(screen(a))!!.getTabAt(1)!!.view.performClick()
        waitUntil { comments(a).size == 2 }
        assertEquals(listOf("预约入园", "湖光塔影"), comments(a).map { it.content.take(4) })
        all(page(a)).first { it.id == R.id.iv_pic }.performClick() // a picture opens the image viewer
        val viewer = ShadowDialog.getLatestDialog()
        // The picture viewer holds one page, the comment's single picture.
        assertEquals(1, find<ViewPager2>(viewer.window!!.decorView)!!.adapter!!.itemCount)
        viewer.dismiss()

        find<TabLayout>(screen(a))!!.getTabAt(0)!!.view.performClick()
        // The first comment's media is the posted video, which opens the video player screen.
        all(page(a)).first { it.id == R.id.iv_pic }.performClick()
        passTime(500)
        assertTrue(currentFragment(a) is VideoPlayerFragment)
        val player = find<VideoView>(screen(a))!!
        all(screen(a)).last { it.isShown && it.hasOnClickListeners() && it.id == View.NO_ID }.performClick() // its start button
        // The player's URI is the uploaded file under the server's /files/up/ path.
        assertTrue(shadowOf(player).videoURIString.matches(Regex("http://127.0.0.1:\\d+/files/up/\\d+\\.mp4")))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real line breaking, so a long comment overflows its three lines
    fun aLongCommentStaysFoldedWhenItsRowIsBoundAgainAndOneTapUnfoldsIt() {
        val token = signIn("13800000002")
        // Eight characters repeated 60 times give 480, well past three lines.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("content", "古镇夜景灯火通明".repeat(60)).build()
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "api/comment/add").header("token", token)
            .post(body).build()).execute().close()

        val a = openComments()
        val list = find<RecyclerView>(page(a))!!
        // A function, so after rebinding it finds the label row currently shown.
        val label = { all(list).first { it.id == R.id.tv_content_status } as TextView }
        waitUntil { label().isShown }
        assertEquals("展开", label().text.toString())
        repeat(2) { // the rows are bound again, as on a refresh
            list.adapter!!.notifyDataSetChanged()
            passTime(100)
        }
        // Rebinding the rows twice keeps the folded state.
        assertEquals("展开", label().text.toString())
        label().performClick()
        assertEquals("收起", label().text.toString())
    }

    @Test
    fun aSignedInVisitorPublishesTextATabAndTwoAlbumPicturesWhichThenLeadTheList() {
        addPictures(3)
        signIn()
        val a = openComments()
        openPublish(a)
        pick(a, R.id.tv_album, 2)
        // Two chosen pictures, then the "+" tile for adding more.
        assertEquals(listOf("media", "media", "+"), tiles(a))

        tapPublish(a)
        // Publishing with empty text only shows the toast.
        assertEquals("请输入点评内容", ShadowToast.getTextOfLatestToast())
        screen(a).findViewById<EditText>(R.id.edt_comment)!!.setText("湖边散步很惬意")
        // Selecting the tab "交通便利" attaches it to the comment.
        all(screen(a)).first { it is TextView && it.text == "交通便利" }.performClick()
        tapPublish(a)
        waitUntil { currentFragment(a) is CommentFragment && texts(screen(a)).contains("湖边散步很惬意") }
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast())
        val first = comments(a).first()
        // The new comment leads the list with a masked phone as its nickname, its one tab and its
        // two pictures.
        assertEquals(listOf("138****0001", "湖边散步很惬意", "交通便利", "2"),
            listOf(first.nickname, first.content, first.tabs.single().name, first.imgs.size.toString()))
    }

    @Test
    fun publishingAsksASignedOutVisitorToLogInFirst() {
        val a = openComments()
        (currentFragment(a) as LisperFragment<*, *>).titleBar!!.rightView.performClick()
        passTime(100)
        // Signed out, the publish button goes to the login screen.
        assertTrue(currentFragment(a) is LoginFragment)
    }

    @Test
    fun theAlbumGivesAtMostNinePicturesAndTheAddTileComesBackWhenOneIsRemoved() {
        addPictures(10)
        signIn()
        val a = openComments()
        openPublish(a)
        // The picker offered all ten pictures, but only nine tiles result, and at nine there is no
        // "+" tile.
        assertEquals(10, pick(a, R.id.tv_album, 10))
        assertEquals(List(9) { "media" }, tiles(a))
        all(screen(a)).first { it.id == R.id.iv_delete }.performClick()
        passTime(100)
        // Removing one tile brings back the "+" tile after the remaining eight.
        assertEquals(List(8) { "media" } + "+", tiles(a))
    }

    @Test
    fun theVideoChoiceOffersOneVideoUpToTenMegabytesAndPostsIt() {
        // The declared size is 11 << 20 bytes (11 MB), over the 10 MB bound; the file itself holds
        // only the mp4 bytes.
        album.add(File(app.cacheDir, "big.mp4").apply { writeBytes(mp4) }, "video/mp4", size = 11L shl 20, duration = 9000)
        album.add(File(app.cacheDir, "small.mp4").apply { writeBytes(mp4) }, "video/mp4", size = 9L shl 20, duration = 5000)
        signIn()
        val a = openComments()
        openPublish(a)
        assertEquals(1, pick(a, R.id.tv_video, 1)) // the 11 MB one is not offered
        assertEquals(listOf("media"), tiles(a)) // one video, nothing more can be added
        screen(a).findViewById<EditText>(R.id.edt_comment)!!.setText("游船视频")
        tapPublish(a)
        waitUntil { currentFragment(a) is CommentFragment && texts(screen(a)).contains("游船视频") }
        // A page of size 1 returns only the newest comment, which must carry the video.
        val posted = post("/api/comment/list", "pageNumber" to "1", "pageSize" to "1")
        // On failure, the assertion message is the whole response.
        assertTrue(posted, Regex("\"videoPath\":\"http://[^\"]+\\.mp4\"").containsMatchIn(posted))
    }
}
