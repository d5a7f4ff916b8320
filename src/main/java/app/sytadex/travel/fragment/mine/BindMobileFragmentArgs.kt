/*
 * Carries the token argument for BindMobileFragment and converts it to and from a Bundle under the
 * key "token".
 */
package app.sytadex.travel.fragment.mine

import android.os.Bundle
import androidx.navigation.NavArgs

data class BindMobileFragmentArgs(
    val token: String = "",
): NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("token", this.token)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BindMobileFragmentArgs {
            bundle.classLoader = BindMobileFragmentArgs::class.java.classLoader
            val __token : String
            if (bundle.containsKey("token")) {
                // A present key with a null value is rejected, while a missing key falls back to
                // an empty string as the default.
                __token = bundle.getString("token") ?:
                    throw IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.")
            } else {
                __token = ""
            }
            return BindMobileFragmentArgs(__token)
        }
    }
}
