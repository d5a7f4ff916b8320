/*
 * Converts the shopId and distance navigation arguments between a Bundle and a typed object; a
 * missing key becomes an empty string, a null shopId is rejected and a null distance passes
 * through.
 */
package app.sytadex.travel.fragment.recommend

import android.os.Bundle
import androidx.navigation.NavArgs

data class DetailFragmentArgs(val shopId: String = "",val distance:String?="") : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("shopId", this.shopId)
    result.putString("distance", this.distance)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DetailFragmentArgs {
      // The bundle uses this class's loader when it unparcels its values.
      bundle.classLoader = DetailFragmentArgs::class.java.classLoader
      val __shopId : String?
      if (bundle.containsKey("shopId")) {
        __shopId = bundle.getString("shopId")
        if (__shopId == null) {
          throw IllegalArgumentException("Argument \"shopId\" is marked as non-null but was passed a null value.")
        }
      } else {
        __shopId = ""
      }
      val __distance : String?
      if (bundle.containsKey("distance")) {
        __distance = bundle.getString("distance")
      } else {
        __distance = ""
      }
      return DetailFragmentArgs(__shopId, __distance)
    }
  }
}
