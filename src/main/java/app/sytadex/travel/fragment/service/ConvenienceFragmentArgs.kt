/*
 * Holds the title and type navigation arguments for ConvenienceFragment and converts them to and
 * from a Bundle.
 */
package app.sytadex.travel.fragment.service

import android.os.Bundle
import androidx.navigation.NavArgs

data class ConvenienceFragmentArgs(
    val title: String = "",
    val type: Int = 0
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putInt("type", this.type)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConvenienceFragmentArgs {
            // Set before reading so the bundle's contents are unpacked with this class's loader.
            bundle.classLoader = ConvenienceFragmentArgs::class.java.classLoader
            val __title : String?
            __title = if (bundle.containsKey("title")) {
                bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            val __type : Int
            __type = if (bundle.containsKey("type")) {
                bundle.getInt("type")
            } else {
                0
            }
            return ConvenienceFragmentArgs(__title, __type)
        }
    }
}
