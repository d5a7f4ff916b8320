/*
 * Image loader that the picture selector uses to show pictures, through Glide. Requests for an
 * activity that is finishing or destroyed are skipped. Long pictures in the preview go to the
 * selector's zoomable long-image view instead of the plain image view.
 */
package app.sytadex.travel.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import app.sytadex.travel.utils.ImageLoaderUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import com.luck.picture.lib.R
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.tools.MediaUtils
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.ImageViewState
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/**
 * The private constructor leaves createGlideEngine as the only way to get an engine.
 */
class GlideEngine private constructor() : ImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        // When assertValidRequest returns false, the method returns early and the view keeps its
        // current image.
        if (!ImageLoaderUtils.assertValidRequest(context)) return
        Glide.with(context)
            .load(url)
            .into(imageView)
    }

    /**
     * The callback lets the selector show and hide its own loading indicator around this request.
     */
    override fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        longImageView: SubsamplingScaleImageView,
        callback: OnImageCompleteCallback?
    ) {
        if (!ImageLoaderUtils.assertValidRequest(context)) return
        Glide.with(context)
            .asBitmap()
            .load(url)
            .into(object : ImageViewTarget<Bitmap>(imageView) {
                override fun onLoadStarted(placeholder: Drawable?) {
                    // Calling super keeps ImageViewTarget's placeholder handling before the
                    // loading indicator appears.
                    super.onLoadStarted(placeholder)
                    callback?.onShowLoading()
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // Hiding the indicator on failure keeps it from spinning forever when no
                    // bitmap arrives.
                    callback?.onHideLoading()
                }

                // Overriding setResource replaces ImageViewTarget's default, so this method alone
                // decides which of the two views receives the bitmap.
                override fun setResource(resource: Bitmap?) {
                    callback?.onHideLoading()
                    // Glide passes null when the target is cleared. The indicator is still hidden,
                    // but neither view changes.
                    if (resource == null) return
                    val isLongImage = MediaUtils.isLongImg(resource.width, resource.height)
                    // The two assignments are mirror images, so exactly one of the two views is
                    // visible after a load.
                    longImageView.visibility = if (isLongImage) View.VISIBLE else View.GONE
                    imageView.visibility = if (isLongImage) View.GONE else View.VISIBLE
                    if (isLongImage) {
                        // The long-image view is given a cached bitmap plus a fixed state (scale
                        // 0, centre 0,0, orientation 0), rather than a file to tile from.
                        longImageView.setImage(
                            ImageSource.cachedBitmap(resource),
                            ImageViewState(0f, PointF(0f, 0f), 0)
                        )
                    } else {
                        imageView.setImageBitmap(resource)
                    }
                }
            })
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        if (!ImageLoaderUtils.assertValidRequest(context)) return
        Glide.with(context)
            .asBitmap()
            .load(url)
            .override(180, 180)
            .centerCrop()
            .placeholder(R.drawable.picture_image_placeholder)
            .into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        if (!ImageLoaderUtils.assertValidRequest(context)) return
        Glide.with(context)
            .load(url)
            .override(200, 200)
            .centerCrop()
            .placeholder(R.drawable.picture_image_placeholder)
            .into(imageView)
    }

    companion object {
        /**
         * The Kotlin lazy delegate is synchronized by default, so concurrent first calls still
         * create only one engine.
         */
        private val instance by lazy { GlideEngine() }

        /**
         * Returns the same engine instance on every call.
         */
        fun createGlideEngine(): GlideEngine = instance
    }
}
