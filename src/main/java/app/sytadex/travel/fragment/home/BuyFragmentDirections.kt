/*
 * Builds the navigation actions that leave the buy screen. Each action is a private data class
 * that holds its arguments and, every time arguments is read, packs them into a new Bundle under
 * fixed keys. The companion factory methods are the only way callers get these actions, typed as
 * NavDirections.
 */
package app.sytadex.travel.fragment.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.sytadex.travel.R
import app.sytadex.travel.data.bean.Ticket
import java.io.Serializable

class BuyFragmentDirections private constructor() {
  private data class ActionBuyFragmentToWebFragment(
    val title: String = "",
    val url: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_buyFragment_to_webFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("title", this.title)
      result.putString("url", this.url)
      return result
    }
  }

  private data class ActionBuyFragmentToBuyDetailFragment(
    val ticket: Ticket? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_buyFragment_to_buyDetailFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // Picks the Bundle method by which interface Ticket implements, testing Parcelable first. A
      // null ticket is still written under the key, and if Ticket implements neither interface the
      // Bundle comes back empty.
      if (Parcelable::class.java.isAssignableFrom(Ticket::class.java)) {
        result.putParcelable("ticket", this.ticket as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Ticket::class.java)) {
        result.putSerializable("ticket", this.ticket as Serializable?)
      }
      return result
    }
  }

  companion object {
    fun actionBuyFragmentToWebFragment(title: String = "", url: String = ""): NavDirections =
        ActionBuyFragmentToWebFragment(title, url)

    fun actionBuyFragmentToBuyDetailFragment(ticket: Ticket? = null): NavDirections =
        ActionBuyFragmentToBuyDetailFragment(ticket)
  }
}
