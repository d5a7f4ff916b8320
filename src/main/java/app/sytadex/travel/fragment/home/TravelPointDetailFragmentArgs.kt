/*
 * Packs and unpacks the optional TravelPoint navigation argument to and from a Bundle under the
 * key "item". toBundle stores it as Parcelable or Serializable, depending on which interface
 * TravelPoint implements. fromBundle reads it back, giving null when the key is absent.
 */
package app.sytadex.travel.fragment.home

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import app.sytadex.travel.data.bean.TravelPoint

import java.io.Serializable

data class TravelPointDetailFragmentArgs(
    val item: TravelPoint? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first. If TravelPoint implements neither interface, the returned
        // bundle is empty.
        if (Parcelable::class.java.isAssignableFrom(TravelPoint::class.java)) {
            result.putParcelable("item", this.item as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TravelPoint::class.java)) {
            result.putSerializable("item", this.item as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TravelPointDetailFragmentArgs {
            // Gives the bundle this class's loader so the stored TravelPoint class can be found
            // when its value is unmarshalled.
            bundle.classLoader = TravelPointDetailFragmentArgs::class.java.classLoader
            val __item : TravelPoint?
            if (bundle.containsKey("item")) {
                if (Parcelable::class.java.isAssignableFrom(TravelPoint::class.java) || Serializable::class.java.isAssignableFrom(TravelPoint::class.java)) {
                    __item = bundle.get("item") as TravelPoint?
                } else {
                    // Reached only when the key exists but TravelPoint implements neither
                    // supported interface.
                    throw UnsupportedOperationException("${TravelPoint::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __item = null
            }
            return TravelPointDetailFragmentArgs(__item)
        }
    }
}
