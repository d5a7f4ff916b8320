/*
 * Arguments for the web and tip pages: a title and a url, both empty by default, written to and
 * read from a Bundle under the keys "title" and "url".
 */
package app.sytadex.travel.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class WebFragmentArgs(
    val title: String = "",
    val url: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("url", this.url)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebFragmentArgs {
            // Setting the class loader before reading lets the bundle unpack values with this
            // app's classes.
            bundle.classLoader = WebFragmentArgs::class.java.classLoader
            val __title : String?
            __title = if (bundle.containsKey("title")) {
                bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            val __url : String?
            __url = if (bundle.containsKey("url")) {
                bundle.getString("url") ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            return WebFragmentArgs(__title, __url)
        }
    }
}
