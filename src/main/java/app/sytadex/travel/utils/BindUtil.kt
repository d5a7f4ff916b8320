/*
 * Binding adapters the data-binding classes call for images, image proportions and the selected
 * state. The Glide requests use the same transformations as the ImageView extensions in GlideExt,
 * with the placeholder and error images passed as drawables, as the bindings resolve them.
 */
package app.sytadex.travel.utils

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

object BindUtil {

    @JvmStatic
    @BindingAdapter("imageSrc")
    fun imageSrc(view: ImageView, resId: Int) {
        view.setImageResource(resId)
    }

    /**
     * Center-crops to fill the view, like GlideExt's load(url, placeHolder, error).
     */
    @JvmStatic
    @BindingAdapter(value = ["imageUrl", "placeholder", "error"], requireAll = false)
    fun imageUrl(view: ImageView, url: String?, placeholder: Drawable?, error: Drawable?) {
        load(view, url, RequestOptions().transform(CenterCrop()), placeholder, error)
    }

    /**
     * Crops to a circle, like GlideExt's loadOval.
     */
    @JvmStatic
    @BindingAdapter(value = ["imageOval", "placeholder", "error"], requireAll = false)
    fun imageOval(view: ImageView, url: String?, placeholder: Drawable?, error: Drawable?) {
        load(view, url, RequestOptions.bitmapTransform(CircleCrop()), placeholder, error)
    }

    /**
     * Center-crops, then rounds the corners by 10 px, like GlideExt's loadRound.
     */
    @JvmStatic
    @BindingAdapter(value = ["imageUrlRound", "placeholder", "error"], requireAll = false)
    fun imageUrlRound(view: ImageView, url: String?, placeholder: Drawable?, error: Drawable?) {
        load(view, url, RequestOptions().transform(CenterCrop(), RoundedCorners(10)), placeholder, error)
    }

    /**
     * Gives the view the height that keeps the image's width:height proportion at the view's laid
     * out width. Nothing changes while either size is unknown (0).
     */
    @JvmStatic
    @BindingAdapter(value = ["radioWidth", "radioHeight"])
    fun radio(view: ImageView, width: Int, height: Int) {
        if (width <= 0 || height <= 0) return
        view.post {
            if (view.width > 0) {
                val params = view.layoutParams
                params.height = view.width * height / width
                view.layoutParams = params
            }
        }
    }

    @JvmStatic
    @BindingAdapter("select")
    fun select(view: View, select: Boolean) {
        view.isSelected = select
    }

    private fun load(view: ImageView, url: String?, options: RequestOptions, placeholder: Drawable?, error: Drawable?) {
        if (!ImageLoaderUtils.assertValidRequest(view.context)) return
        Glide.with(view.context)
            .load(url)
            .apply(options)
            .placeholder(placeholder)
            .error(error)
            .into(view)
    }
}
