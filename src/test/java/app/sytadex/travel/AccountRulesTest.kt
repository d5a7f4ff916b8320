/*
 * Robolectric tests of the rules around signing in and changing account data. They cover refusing
 * bad input on the login page before any request is made, the sixty-second countdown on the
 * send-code button, the two-step mobile change, and WeChat login that is either cancelled or comes
 * from an account that is already bound. They reuse AccountSupport's helpers and the `server`
 * object, and check both toasts and what is stored.
 */
package app.sytadex.travel

import android.view.View
import android.widget.CheckBox
import app.sytadex.travel.fragment.MainFragment
import app.sytadex.travel.fragment.login.LoginFragment
import app.sytadex.travel.utils.MMKVUtil
import com.tencent.mm.opensdk.modelbase.BaseResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountRulesTest : AccountSupport() {

    @Test
    fun loginGateRefusesBadInputBeforeAnyRequestAndShowsTheServersMessage() {
        start()
        tapMine()
        tap(R.id.tv_send)
        assertEquals("请输入手机号", toast())
        type(R.id.edt_name, "1380000123")
        tap(R.id.tv_send)
        assertEquals("手机号格式不正确", toast())
        tap(R.id.tv_login)
        assertEquals("手机号格式不正确", toast())
        assertNull(server.codeFor("1380000123"))
        type(R.id.edt_name, "13800000011")
        tap(R.id.tv_login)
        assertEquals("请输入验证码", toast())
        type(R.id.edt_code, "000000")
        tap(R.id.tv_login)
        assertEquals("请先阅读并同意用户协议和隐私政策", toast())
        tap(R.id.tv_wx)
        assertEquals("请先阅读并同意用户协议和隐私政策", toast())
        v<CheckBox>(R.id.checkbox).isChecked = true
        tap(R.id.tv_send)
        waitUntil { server.codeFor("13800000011") != null }
        // Picks a code that is certain to be wrong: if the server's code is 000000, 111111 is
        // typed, otherwise 000000.
        type(R.id.edt_code, if (server.codeFor("13800000011") == "000000") "111111" else "000000")
        tap(R.id.tv_login)
        waitUntil { toast() == "验证码错误" }
        assertTrue(currentFragment(main) is LoginFragment)
        assertNull(MMKVUtil.getToken())
    }

    @Test
    fun countdownHoldsTheSendButtonForSixtySeconds() {
        start()
        tapMine()
        type(R.id.edt_name, "13800000012")
        tap(R.id.tv_send)
        waitUntil { !v<View>(R.id.tv_send).isEnabled }
        val started = text(R.id.tv_send)
        passTime(1000)
        // The label shows seconds left with an "s" suffix and drops by one per second, e.g. 59s
        // becomes 58s.
        assertEquals(started.removeSuffix("s").toInt() - 1, text(R.id.tv_send).removeSuffix("s").toInt())
        passTime(55_000)
        // At least 1.1 + 1 + 55 = 57.1 s after the tap the button is still held; after 5 s more
        // (at least 62.1 s) it is back.
        assertFalse(v<View>(R.id.tv_send).isEnabled)
        passTime(5_000)
        assertEquals("获取验证码", text(R.id.tv_send))
        assertTrue(v<View>(R.id.tv_send).isEnabled)
    }

    @Test
    fun mobileChangeNeedsTheOldNumbersCodeBeforeTheNewNumber() {
        // This number belongs to another account, so step two is refused later when it is entered
        // as the new number.
        signIn("13800000014") // another user's number
        start("13800000013")
        tapMine()
        tap(R.id.tv_system)
        tap(R.id.tv_modify)
        // In step one the number cannot be edited; the code goes to the account's own number.
        assertFalse(v<View>(R.id.edt_mobile).isEnabled)
        tap(R.id.tv_send)
        waitUntil { !v<View>(R.id.tv_send).isEnabled } // counting down: sent (to the real number, not the masked one)
        type(R.id.edt_code, if (server.codeFor("13800000013") == "000000") "111111" else "000000")
        tap(R.id.tv_commit)
        waitUntil { toast() == "验证码错误" }
        // A wrong code leaves step one in place, with the number still masked.
        assertEquals("138****0013", text(R.id.edt_mobile))
        type(R.id.edt_code, server.codeFor("13800000013"))
        tap(R.id.tv_commit)
        waitUntil { v<View>(R.id.edt_mobile).isEnabled }
        assertEquals("获取验证码", text(R.id.tv_send)) // the first step's countdown is stopped
        assertTrue(v<View>(R.id.tv_send).isEnabled)
        type(R.id.edt_mobile, "1390000")
        tap(R.id.tv_send)
        assertEquals("手机号格式不正确", toast())
        type(R.id.edt_mobile, "13800000014")
        tap(R.id.tv_send)
        waitUntil { toast() == "该手机号已被其他账号使用" }
        // The refused change leaves the signed-in user's mobile as it was.
        assertEquals("13800000013", main.appDataViewModel.userInfo.value!!.mobile)
    }

    @Test
    fun weChatCancelSignsNobodyInAndAKnownWeChatUserSignsInDirectly() {
        val token = signIn("13800000015")
        // Binds the code wx-known to this account on the server; the local sign-in is then cleared
        // so the app starts signed out.
        api("api/login/bindWx", token, "code" to "wx-known")
        MMKVUtil.clearUserExceptGuide()
        start()
        tapMine()
        v<CheckBox>(R.id.checkbox).isChecked = true
        // A cancelled response closes the entry activity without signing anyone in.
        away { assertTrue(fromWeChat("wx-known", BaseResp.ErrCode.ERR_USER_CANCEL).isFinishing) }
        passTime(1000)
        assertTrue(currentFragment(main) is LoginFragment)
        assertNull(MMKVUtil.getToken())
        // The same code with success now signs straight into the bound account, without the
        // bind-mobile screen.
        away { fromWeChat("wx-known") }
        waitUntil { currentFragment(main) is MainFragment }
        assertEquals("登录成功", toast())
        waitUntil { main.appDataViewModel.userInfo.value?.mobile == "13800000015" }
    }
}
