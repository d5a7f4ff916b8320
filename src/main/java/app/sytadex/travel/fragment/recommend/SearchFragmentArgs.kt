/*
 * Carries the keyword and type to the search result screen as a Bundle. toBundle writes them under
 * "keyword" and "type", and fromBundle reads them back, using "" and 0 for absent keys.
 */
package app.sytadex.travel.fragment.recommend

import android.os.Bundle
import androidx.navigation.NavArgs

data class SearchFragmentArgs(
  val keyword: String = "",
  val type: Int = 0
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("keyword", this.keyword)
    result.putInt("type", this.type)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SearchFragmentArgs {
      bundle.classLoader = SearchFragmentArgs::class.java.classLoader
      val __keyword : String
      if (bundle.containsKey("keyword")) {
        // A present key holding null throws rather than falling back to "".
        __keyword = bundle.getString("keyword") ?: throw IllegalArgumentException("Argument \"keyword\" is marked as non-null but was passed a null value.")
      } else {
        __keyword = ""
      }
      val __type : Int
      if (bundle.containsKey("type")) {
        __type = bundle.getInt("type")
      } else {
        __type = 0
      }
      return SearchFragmentArgs(__keyword, __type)
    }
  }
}
