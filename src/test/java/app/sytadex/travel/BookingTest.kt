/*
 * Exercises ticket booking end to end against the test server. Bookings made beforehand through
 * the API shape the bookable dates and the history the booking screen loads. The screen is then
 * driven by taps, with the debounce time passed between them. screen always yields the view of the
 * fragment shown at that moment, so lookups follow navigation. The first test decodes the order's
 * QR bitmap with ZXing and checks the code in at the server. The last test checks how check-in
 * moves an order between the orders' tabs.
 */
package app.sytadex.travel

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.sytadex.travel.fragment.home.BuyFragment
import app.sytadex.travel.fragment.order.CreateOrderFragment
import app.sytadex.travel.fragment.order.OrderFragment
import app.sytadex.travel.fragment.order.OrderFragmentArgs
import app.sytadex.travel.widget.SelectDateView
import com.google.android.material.tabs.TabLayout
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.time.LocalDate
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BookingTest : AppTestSupport() {
    /**
     * Lazy so that sign-in happens once, on first use, after startServer has started this test's
     * server.
     */
    private val token by lazy { signIn() }
    private fun day(plus: Long) = LocalDate.now().plusDays(plus).toString()

    /**
     * Works like post but adds the signed-in user's token header, which the booking and order
     * endpoints are called with.
     */
    private fun postAs(path: String, vararg params: Pair<String, String>): String {
        val body = FormBody.Builder().apply { params.forEach { add(it.first, it.second) } }.build()
        val request = Request.Builder().url(server.baseUrl() + path.trimStart('/')).header("token", token).post(body).build()
        return OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }

    /** A booking made earlier, as the booking screen sends it. */
    private fun book(idNo: String, date: String, num: Int = 1, time: String = "06:30-12:00", name: String = "李雷") =
        assertTrue(postAs("/api/book/book", "time" to time, "num" to "$num", "username" to name,
            "phone" to "13912345678", "idNo" to idNo, "price" to "0", "date" to date).contains("\"code\":1"))

    /**
     * Set once the main screen is launched. It is a function so each lookup reads the fragment on
     * screen at that moment.
     */
    private lateinit var screen: () -> View
    private fun view(id: Int): View = screen().findViewById(id)
    private fun text(id: Int) = (view(id) as TextView).text.toString()
    private fun date(id: Int) = view(id) as SelectDateView

    /** Clicks as a user does, after the click debouncing of the previous tap has passed. */
    private fun tap(id: Int) {
        // Passing 1100 ms clears the one-second guard against repeated taps.
        passTime(1100)
        view(id).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** The ticket list's title-bar entry 在线预订 (where the booking screen is joined), once the dates are in. */
    private fun openBooking(): MainActivity {
        // Touching token signs in before the main screen starts, so the screen opens for a
        // signed-in user.
        token
        val activity = launchMain()
        screen = { currentFragment(activity)!!.requireView() }
        navController(activity).navigate(R.id.action_mainFragment_to_buyFragment)
        waitUntil { currentFragment(activity) is BuyFragment }
        (currentFragment(activity) as BuyFragment).titleBar!!.rightView.performClick()
        // The booking screen is ready once its date cards have loaded, which shows as a card text
        // starting with 明天.
        waitUntil { currentFragment(activity) is CreateOrderFragment && texts(screen()).any { it.startsWith("明天") } }
        return activity
    }

    /** Booking, then the orders, then the order's detail. */
    @Test
    fun aSignedInUserBooksTwoPlacesForAPersonFromTheHistoryAndGetsTheOrderWithItsQrCode() {
        book("110101199003071234", day(2), time = "12:00-18:00")
        val activity = openBooking()
        // Picking 李雷 from the history fills in the details of the earlier booking, the phone
        // number among them.
        row(screen, "李雷", R.id.tv_history_flag).performClick()
        passTime(100)
        assertEquals("13912345678", text(R.id.edt_mobile))
        // sd_second is the card the order later shows as day(1).
        tap(R.id.sd_second)
        // One tap on plus raises the count from 1 to 2.
        tap(R.id.iv_add)
        assertEquals("2", text(R.id.tv_sum))
        tap(R.id.tv_commit)
        waitUntil { currentFragment(activity) is OrderFragment }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())

        row(screen, "x2").performClick()
        // The detail draws the QR code asynchronously, so the test waits until the image holds a
        // bitmap.
        waitUntil { (view(R.id.iv_code) as? ImageView)?.drawable is BitmapDrawable }
        val qr = ((view(R.id.iv_code) as ImageView).drawable as BitmapDrawable).bitmap
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        // PURE_BARCODE tells the reader the bitmap holds only the code, so it does not search for
        // one inside a larger image.
        val code = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels))),
            mapOf(DecodeHintType.PURE_BARCODE to true)).text
        assertTrue(texts(screen()).containsAll(listOf("凭证码：$code", day(1), "06:30-12:00", "2张", "待使用")))
        // The decoded text must be a code the server accepts at check-in.
        assertTrue(server.checkIn(code))
    }

    @Test
    fun aMissingNameOrAMalformedPhoneOrIdNumberIsRefused() {
        val activity = openBooking()
        tap(R.id.sd_second)
        // Refusals come in the order the screen checks them: first the missing name, then the
        // 10-digit phone number.
        tap(R.id.tv_commit)
        assertEquals("请输入游客姓名", ShadowToast.getTextOfLatestToast())
        (view(R.id.edt_name) as TextView).text = "韩梅梅"
        (view(R.id.edt_mobile) as TextView).text = "1391234567"
        (view(R.id.edt_card) as TextView).text = "110101199003071234"
        tap(R.id.tv_commit)
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast())
        (view(R.id.edt_mobile) as TextView).text = "13912345678"
        (view(R.id.edt_card) as TextView).text = "11010119900307"
        tap(R.id.tv_commit)
        // The 14-digit ID passes the screen's own checks and is refused by the server, whose
        // message arrives later as a toast. The screen stays open.
        waitUntil { ShadowToast.getTextOfLatestToast() == "身份证号格式不正确" } // the server's answer
        assertTrue(currentFragment(activity) is CreateOrderFragment)
    }

    /** Date cards: a full day is disabled and can't be chosen; one card at a time; a slot change re-checks them. */
    @Test
    fun dateCardsFollowTheBookableDatesAndTheCountStaysWithinOneToFive() {
        // Forty bookings of five places each fill the afternoon slot of the day after tomorrow.
        // Their ID numbers differ only in the last five digits.
        for (n in 0 until 40) book("1101011990030${"%05d".format(n)}", day(2), num = 5, time = "12:00-18:00")
        openBooking()
        tap(R.id.tv_commit)
        assertEquals("请选择游玩日期", ShadowToast.getTextOfLatestToast())
        tap(R.id.sd_second)
        tap(R.id.sd_third) // (today's card depends on the hour)
        // Choosing a second card clears the first. State 1 marks the chosen card and 0 an unchosen
        // one.
        assertEquals(listOf(0, 1), listOf(R.id.sd_second, R.id.sd_third).map { date(it).getState() })

        tap(R.id.ll_time) // the day after tomorrow is full in the afternoon
        // Picking the afternoon slot in the dialog makes the screen re-check the cards, and the
        // full card turns to state 2.
        row({ ShadowDialog.getLatestDialog().window!!.decorView }, "12:00-18:00", R.id.tv_item).performClick()
        waitUntil { text(R.id.tv_time) == "12:00-18:00" && date(R.id.sd_third).getState() == 2 }
        assertFalse(date(R.id.sd_third).isEnabled)
        assertTrue(texts(view(R.id.sd_third)).contains("不可订"))
        // The full card lost its selection, so committing asks for a date again.
        tap(R.id.tv_commit) // its choice went with it
        assertEquals("请选择游玩日期", ShadowToast.getTextOfLatestToast())
        tap(R.id.sd_second)
        assertEquals(1, date(R.id.sd_second).getState())

        // Five taps on plus from 1 stop at 5, and five taps on minus stop at 1.
        repeat(5) { tap(R.id.iv_add) }
        assertEquals("5", text(R.id.tv_sum))
        repeat(5) { tap(R.id.iv_sub) }
        assertEquals("1", text(R.id.tv_sum))
    }

    /** The orders' tabs: unused orders (used=0) and the others (used=-1), where the phone button dials. */
    @Test
    fun aCheckedInOrderLeavesTheUnusedTabForTheCompletedOne() {
        book("110101199003071234", day(1))
        book("11010119900307123X", day(1), num = 3)
        // The first order in the unused list is the x3 one, as the check-in below states. Its id
        // gives the detail, and the detail gives the code.
        val id = Regex("\"id\":(\\d+)").find(postAs("/api/order/list", "used" to "0"))!!.groupValues[1]
        val code = Regex("\"code\":\"(\\d+)\"").find(postAs("/api/order/detail", "id" to id))!!.groupValues[1]
        assertTrue(server.checkIn(code)) // the x3 order, scanned at the gate
        val activity = launchMain()
        screen = { currentFragment(activity)!!.requireView() }
        // OrderFragmentArgs(0) opens the orders on the first tab.
        navController(activity).navigate(R.id.action_mainFragment_to_orderFragment, OrderFragmentArgs(0).toBundle())
        waitUntil { currentFragment(activity) is OrderFragment }
        // Tab fragments are sorted by their index argument, so 0 is the unused tab and 1 the tab
        // with the others.
        val tabs = { (currentFragment(activity) as OrderFragment).childFragmentManager.fragments.sortedBy { it.arguments!!.getInt("index") } }
        row({ tabs()[0].requireView() }, "x1")
        find<TabLayout>(screen())!!.getTabAt(1)!!.select() // a tab loads when it is first shown
        row({ tabs()[1].requireView() }, "x3")
        val (unused, all) = tabs().map { texts(it.requireView()) }
        assertTrue(unused.containsAll(listOf("x1", "待使用")))
        assertFalse(unused.contains("x3"))
        assertTrue(all.containsAll(listOf("x3", "已完成")))
        assertFalse(all.contains("x1"))
        // tv_look on the completed order starts a dial intent for the phone number of the booking.
        row({ tabs()[1].requireView() }, "x3").findViewById<View>(R.id.tv_look).performClick()
        val dial = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:13912345678", dial.dataString)
    }
}
