/*
 * Holds the order id passed to the detail screen and converts it to and from a Bundle under the
 * key "id".
 */
package app.sytadex.travel.fragment.order

import android.os.Bundle
import androidx.navigation.NavArgs

public data class OrderDetailFragmentArgs(
  public val id: String = ""
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("id", this.id)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): OrderDetailFragmentArgs {
      bundle.setClassLoader(OrderDetailFragmentArgs::class.java.classLoader)
      val __id : String?
      if (bundle.containsKey("id")) {
        // A present but null id is rejected, while an absent key falls back to the empty-string
        // default.
        __id = bundle.getString("id")
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
        }
      } else {
        __id = ""
      }
      return OrderDetailFragmentArgs(__id)
    }
  }
}
