// Stand-in for Transferee (com.hitomi.tilibrary), which no registry here serves: how the viewer loads one image.
package com.hitomi.tilibrary.loader

import android.graphics.drawable.Drawable
import android.widget.ImageView

interface ImageLoader {
    /** Loads [imageUrl] into [imageView], showing [placeholder] (the tapped thumbnail, if known) meanwhile. */
    fun showImage(imageUrl: String, imageView: ImageView, placeholder: Drawable?)
}
