/*
 * Wraps MMKV for app-wide settings: every helper opens the default store through
 * getInstance(null), so all keys share one store, and logout removes only the user-related keys.
 */
package app.sytadex.travel.utils

import android.os.Parcelable
import com.blankj.utilcode.util.DeviceUtils
import com.drake.logcat.LogCat
import com.tencent.mmkv.MMKV

object MMKVUtil {

    /**
     * A null id selects the default store; any other id opens a separate store under that id.
     */
    fun getInstance(id: String?): MMKV? {
        return if (id == null) MMKV.defaultMMKV() else MMKV.mmkvWithID(id)
    }

    /**
     * 存储实例对象
     */
    inline fun <reified P : Parcelable> setObject(key: String, value: P) {
        getInstance(null)?.apply { encode(key, value) }
    }

    inline fun <reified T : Parcelable> getObject(key: String, clazz: Class<T>): T? {
        return getInstance(null)?.decodeParcelable(key, clazz)
    }

    /**
     * A missing key yields an empty set rather than null; null comes back only when no store is
     * returned.
     */
    fun getSetObject(key: String): Set<String>? {
        return getInstance(null)?.getStringSet(key, mutableSetOf())
    }

    fun setSetObject(key: String, sets: Set<String>?) {
        getInstance(null)?.apply { encode(key, sets) }
    }

    /**
     * 首次安装应用
     */
    private const val GUIDE = "guide"
    fun setGuide(flag: Boolean) {
        getInstance(null)?.apply { encode(GUIDE, flag) }
    }

    /**
     * decodeBool gives false for a key never written, so null here means only that no store was
     * returned.
     */
    fun getGuide(): Boolean? {
        return getInstance(null)?.decodeBool(GUIDE)
    }

    /**
     * 同意隐私协议
     */
    private const val RULE = "rule"
    fun setRule(flag: Boolean) {
        getInstance(null)?.apply { encode(RULE, flag) }
    }

    fun getRule(): Boolean? {
        return getInstance(null)?.decodeBool(RULE)
    }


    const val USER = "user"
    private const val TOKEN = "token"

    fun setToken(token: String) {
        getInstance(null)?.apply { encode(TOKEN, token) }
    }

    fun getToken(): String? {
        return getInstance(null)?.decodeString(TOKEN)
    }

    /**
     * 退出登录
     */
    fun clearUserExceptGuide() {
        getInstance(null)?.remove(USER)
        getInstance(null)?.remove(TOKEN)
        getInstance(null)?.remove(HISTORY)
    }

    /***********************APP*****************************/
    private const val ANDROID_ID = "androidId"
    /**
     * Reads the cached id first; only when none is stored does it fetch one from DeviceUtils and
     * persist it, so later calls reuse the stored value.
     */
    fun getAndroidId(): String? {
        var oldId = getInstance(null)?.decodeString(ANDROID_ID)
        if (oldId == null) {
            LogCat.e("获取androidId")
            oldId = DeviceUtils.getAndroidID()
            getInstance(null)?.apply { encode(ANDROID_ID, oldId) }
        }
        return oldId
    }

    /**
     * 存储历史记录
     */
    const val HISTORY = "history"

}
