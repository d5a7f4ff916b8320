/*
 * Wraps the single "index" navigation argument. toBundle stores it under "index", and fromBundle
 * reads it back, using 0 when the key is absent, so an empty bundle means the first tab.
 */
package app.sytadex.travel.fragment.order

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class OrderFragmentArgs(
    val index: Int = 0
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("index", this.index)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderFragmentArgs {
            bundle.classLoader = OrderFragmentArgs::class.java.classLoader
            val __index : Int
            if (bundle.containsKey("index")) {
                __index = bundle.getInt("index")
            } else {
                __index = 0
            }
            return OrderFragmentArgs(__index)
        }
    }
}
