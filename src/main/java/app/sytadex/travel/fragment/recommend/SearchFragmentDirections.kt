/*
 * Builds the NavDirections for the action to the search result screen. Its bundle carries only the
 * type, with no keyword.
 */
package app.sytadex.travel.fragment.recommend

import android.os.Bundle
import androidx.navigation.NavDirections
import app.sytadex.travel.R

class SearchFragmentDirections private constructor() {
  private data class ActionSearchFragmentToSearchResultFragment(
    val type: Int = 0
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_searchFragment_to_searchResultFragment
    /**
     * Builds a new Bundle on every read.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("type", this.type)
        return result
      }
  }

  companion object {
    fun actionSearchFragmentToSearchResultFragment(type: Int = 0): NavDirections = ActionSearchFragmentToSearchResultFragment(type)
  }
}
