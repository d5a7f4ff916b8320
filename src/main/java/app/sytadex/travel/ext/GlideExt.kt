/*
 * Extension functions that load an image into an ImageView through Glide, tied to the view's
 * context, differing only in the transformation and the placeholder handling each applies.
 */
package app.sytadex.travel.ext

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * Glide扩展函数
 */
fun ImageView.load(url: String) {
    // Plain load with no transformation, placeholder or error image.
    Glide.with(context)
            .load(url)
            .into(this)
}

/**
 * Center-crops to fill the view; placeholder shows while loading and error replaces it if the
 * request fails.
 */
fun ImageView.load(url: String, placeholder: Int, error: Int) {
    Glide.with(context)
            .load(url)
            .apply(RequestOptions().transform(CenterCrop()))
            .placeholder(placeholder)
            .error(error)
            .into(this)
}

/**
 * Crops the bitmap to a circle inscribed in the image.
 */
fun ImageView.loadOval(url: String, placeHolder: Int, error: Int) {
    Glide.with(context)
            .load(url)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .placeholder(placeHolder)
            .error(error)
            .into(this)
}

/**
 * url is Any, so a resource id, file or string are all accepted; CenterCrop runs before
 * RoundedCorners(10), so the 10-pixel corners are cut from the already cropped image.
 */
fun ImageView.loadRound(url: Any, placeHolder: Int, error: Int) {
    Glide.with(context)
                .load(url)
                .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(10)))
                .placeholder(placeHolder)
                .error(error)
                .into(this)
}

@JvmName("loadRoundInto")
fun loadRound(view: ImageView, url: Any, placeholder: Int, error: Int) {
    view.loadRound(url, placeholder, error)
}
