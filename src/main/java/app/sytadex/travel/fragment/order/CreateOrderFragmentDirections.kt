/*
 * Builds the navigation directions for leaving the order-creation screen. Each companion factory
 * wraps its arguments in a private data class, which pairs a navigation action id with a Bundle
 * rebuilt on each read of arguments. One direction carries a title and url and the other an
 * integer index. Omitted arguments default to empty strings or zero.
 */
package app.sytadex.travel.fragment.order

import android.os.Bundle
import androidx.navigation.NavDirections
import app.sytadex.travel.R

/**
 * ”创建订单“ 页面的导航方向
 */
public class CreateOrderFragmentDirections private constructor() {
  /**
   * The outer constructor is private, so these factories are the only way to obtain the
   * directions.
   */
  public companion object {
    public fun actionCreateOrderFragmentToWebFragment(title: String = "", url: String = ""): NavDirections =
        ActionCreateOrderFragmentToWebFragment(title, url)

    public fun actionCreateOrderFragmentToOrderFragment(index: Int = 0): NavDirections =
        ActionCreateOrderFragmentToOrderFragment(index)
  }

  private data class ActionCreateOrderFragmentToWebFragment(
    val title: String = "",
    val url: String = ""
  ) : NavDirections {
    public override val actionId: Int = R.id.action_createOrderFragment_to_webFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("url", this.url)
        return result
      }
  }

  private data class ActionCreateOrderFragmentToOrderFragment(
    val index: Int = 0
  ) : NavDirections {
    public override val actionId: Int = R.id.action_createOrderFragment_to_orderFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("index", this.index)
        return result
      }
  }
}
