/*
 * Builds navigation directions out of the settings screen: one action to the web screen that
 * carries a title and a url as bundle arguments, and one action with no arguments to the
 * mobile-editing screen.
 */
package app.sytadex.travel.fragment.mine

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.sytadex.travel.R

class SettingFragmentDirections private constructor() {
  private data class ActionSettingFragmentToWebFragment(
    val title: String = "",
    val url: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_settingFragment_to_webFragment

    /**
     * A fresh Bundle is built on every read, under the keys "title" and "url"; both values default
     * to empty strings when not given.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("url", this.url)
        return result
      }
  }

  companion object {
    fun actionSettingFragmentToWebFragment(title: String = "", url: String = ""): NavDirections =
        ActionSettingFragmentToWebFragment(title, url)

    fun actionSettingFragmentToModifyMobileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingFragment_to_modifyMobileFragment)
  }
}
