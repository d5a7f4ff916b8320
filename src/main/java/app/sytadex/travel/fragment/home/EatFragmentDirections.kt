/*
 * Builds the single navigation action from the eat screen to the shop detail screen. It packs the
 * shop id and an optional distance into a new Bundle each time arguments is read.
 */
package app.sytadex.travel.fragment.home

import android.os.Bundle
import androidx.navigation.NavDirections
import app.sytadex.travel.R

class EatFragmentDirections private constructor() {
  private data class ActionEatFragmentToDetailFragment(
    val shopId: String = "",
    val distance: String? = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_eatFragment_to_detailFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("shopId", this.shopId)
      // distance may be null, and it is then stored as null under its key.
      result.putString("distance", this.distance)
      return result
    }
  }

  companion object {
    fun actionEatFragmentToDetailFragment(shopId: String = "", distance: String? = ""):
        NavDirections = ActionEatFragmentToDetailFragment(shopId, distance)
  }
}
