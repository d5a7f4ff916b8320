/*
 * Builds the navigation action from the shop detail screen to the web screen; arguments makes a
 * fresh Bundle with title and url on each read, both empty strings by default.
 */
package app.sytadex.travel.fragment.recommend

import android.os.Bundle
import androidx.navigation.NavDirections
import app.sytadex.travel.R

/**
 * The private constructor leaves the companion function as the only entry point.
 */
class DetailFragmentDirections private constructor() {
  private data class ActionDetailFragmentToWebFragment(
    val title: String = "",
    val url: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_detailFragment_to_webFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("title", this.title)
      result.putString("url", this.url)
      return result
    }
  }

  companion object {
    fun actionDetailFragmentToWebFragment(title: String = "", url: String = ""): NavDirections =
        ActionDetailFragmentToWebFragment(title, url)
  }
}
