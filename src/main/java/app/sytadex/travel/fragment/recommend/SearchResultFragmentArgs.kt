/*
 * Moves one integer argument, type, between a Bundle and this value class: toBundle writes it
 * under the key "type" and fromBundle reads it back.
 */
package app.sytadex.travel.fragment.recommend

import android.os.Bundle
import androidx.navigation.NavArgs

data class SearchResultFragmentArgs(
    val type: Int = 0
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("type", this.type)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchResultFragmentArgs {
            bundle.classLoader = SearchResultFragmentArgs::class.java.classLoader
            val __type : Int
            // An absent key gives 0, the same as the constructor default, so an empty bundle
            // round-trips to the default arguments.
            if (bundle.containsKey("type")) {
                __type = bundle.getInt("type")
            } else {
                __type = 0
            }
            return SearchResultFragmentArgs(__type)
        }
    }
}
