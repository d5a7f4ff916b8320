/*
 * Describes the navigation action from the order list to order detail. The companion factory wraps
 * an id, empty by default, whose arguments bundle carries it under "id".
 */
package app.sytadex.travel.fragment.order

import android.os.Bundle
import androidx.navigation.NavDirections
import app.sytadex.travel.R

class OrderFragmentDirections private constructor() {
  private data class ActionOrderFragmentToOrderDetailFragment(
    val id: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_orderFragment_to_orderDetailFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("id", this.id)
      return result
    }
  }

  companion object {
    fun actionOrderFragmentToOrderDetailFragment(id: String = ""): NavDirections =
        ActionOrderFragmentToOrderDetailFragment(id)
  }
}
