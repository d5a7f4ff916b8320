/*
 * Converts the video player's single optional argument between a Bundle and a typed holder under
 * the key "item". Both directions pick Parcelable or Serializable handling by checking the ImgItem
 * class rather than the value, so every call takes the same branch.
 */
package app.sytadex.travel.fragment.service

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.sytadex.travel.data.bean.ImgItem
import java.io.Serializable

data class VideoPlayerFragmentArgs(
    val item: ImgItem? = null,
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ImgItem::class.java)) {
            // For a null item, as? yields null, so the key is still written with a null value
            // rather than left out.
            __result.putParcelable("item", this.item as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ImgItem::class.java)) {
            __result.putSerializable("item", this.item as? Serializable)
        }
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoPlayerFragmentArgs {
            // Set before reading so the bundle can rebuild ImgItem with this app's classes.
            bundle.classLoader = VideoPlayerFragmentArgs::class.java.classLoader
            val __item : ImgItem?
            if (bundle.containsKey("item")) {
                if (Parcelable::class.java.isAssignableFrom(ImgItem::class.java) ||
                        Serializable::class.java.isAssignableFrom(ImgItem::class.java)) {
                    __item = bundle.get("item") as ImgItem?
                } else {
                    throw UnsupportedOperationException(ImgItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __item = null
            }
            return VideoPlayerFragmentArgs(__item)
        }
    }
}
