// Stand-in for Transferee's GlideImageLoader (com.vansz.glideimageloader), which no registry here serves: loads the
// viewer's images with Glide.
package com.vansz.glideimageloader

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.hitomi.tilibrary.loader.ImageLoader

class GlideImageLoader private constructor(private val context: Context) : ImageLoader {

    override fun showImage(imageUrl: String, imageView: ImageView, placeholder: Drawable?) {
        Glide.with(context).load(imageUrl).placeholder(placeholder).into(imageView)
    }

    companion object {
        @JvmStatic
        fun with(context: Context) = GlideImageLoader(context.applicationContext)
    }
}
