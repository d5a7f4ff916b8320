/*
 * Builds navigation requests from the service screen. The web action packs a title and a url into
 * a new Bundle on every read of its arguments, and both default to empty strings. The login action
 * carries only its action id and no arguments.
 */
package app.sytadex.travel.fragment.home

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.sytadex.travel.R

class OneServiceFragmentDirections private constructor() {
  private data class ActionOneServiceFragmentToWebFragment(
    val title: String = "",
    val url: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_oneServiceFragment_to_webFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("url", this.url)
        return result
      }
  }

  companion object {
    /**
     * OneServiceFragment reaches the same destination through the raw action id with
     * WebFragmentArgs, not through this factory.
     */
    fun actionOneServiceFragmentToWebFragment(title: String = "", url: String = ""):
        NavDirections = ActionOneServiceFragmentToWebFragment(title, url)

    fun actionOneServiceFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_oneServiceFragment_to_loginFragment)
  }
}
