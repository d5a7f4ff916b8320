/*
 * Builds the navigation request from the live screen to the detail screen. The companion factory
 * wraps a shop id and an optional distance in a private NavDirections, whose arguments getter
 * packs both into a new Bundle on every read.
 */
package app.sytadex.travel.fragment.home

import android.os.Bundle
import androidx.navigation.NavDirections
import app.sytadex.travel.R

class LiveFragmentDirections private constructor() {
  private data class ActionLiveFragmentToDetailFragment(
    val shopId: String = "",
    val distance: String? = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_liveFragment_to_detailFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("shopId", this.shopId)
        // A null distance is still stored, as a null string under its key.
        result.putString("distance", this.distance)
        return result
      }
  }

  companion object {
    fun actionLiveFragmentToDetailFragment(shopId: String = "", distance: String? = ""):
        NavDirections = ActionLiveFragmentToDetailFragment(shopId, distance)
  }
}
