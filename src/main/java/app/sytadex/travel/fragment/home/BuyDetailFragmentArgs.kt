/*
 * Carries an optional Ticket between navigation destinations in a Bundle under the key "ticket",
 * choosing Parcelable or Serializable storage from the interfaces Ticket implements.
 */
package app.sytadex.travel.fragment.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.sytadex.travel.data.bean.Ticket
import java.io.Serializable

data class BuyDetailFragmentArgs(
  val ticket: Ticket? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // If Ticket implements neither interface, nothing is written and fromBundle later reads the
    // ticket as null.
    if (Parcelable::class.java.isAssignableFrom(Ticket::class.java)) {
      result.putParcelable("ticket", this.ticket as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Ticket::class.java)) {
      result.putSerializable("ticket", this.ticket as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BuyDetailFragmentArgs {
      // Setting the class loader lets the bundled Ticket class be unmarshalled.
      bundle.classLoader = BuyDetailFragmentArgs::class.java.classLoader
      val __ticket : Ticket?
      if (bundle.containsKey("ticket")) {
        // A present key with a Ticket type that is neither Parcelable nor Serializable throws; an
        // absent key yields null.
        if (Parcelable::class.java.isAssignableFrom(Ticket::class.java) ||
            Serializable::class.java.isAssignableFrom(Ticket::class.java)) {
          __ticket = bundle.get("ticket") as Ticket?
        } else {
          throw UnsupportedOperationException(Ticket::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __ticket = null
      }
      return BuyDetailFragmentArgs(__ticket)
    }
  }
}
