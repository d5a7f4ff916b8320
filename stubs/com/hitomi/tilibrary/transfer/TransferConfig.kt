// Stand-in for Transferee (com.hitomi.tilibrary), which no registry here serves: what the image viewer shows (the
// URLs, the start page, the loader, the fade-in time) and the thumbnails it came from.
package com.hitomi.tilibrary.transfer

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.hitomi.tilibrary.loader.ImageLoader

class TransferConfig private constructor(
    val sourceUrlList: List<String>,
    val nowThumbnailIndex: Int,
    val imageLoader: ImageLoader?,
    val duration: Long,
    val enableScrollingWithPageChange: Boolean,
    val recyclerView: RecyclerView?,
    private val thumbnailOf: (Int) -> Drawable?
) {

    /** A copy of the thumbnail drawable of page [position], if its view is on screen. */
    fun thumbnail(position: Int): Drawable? = thumbnailOf(position)?.constantState?.newDrawable()

    class Builder {
        private var sourceUrlList: List<String> = emptyList()
        private var nowThumbnailIndex = 0
        private var imageLoader: ImageLoader? = null
        private var duration = 300L
        private var enableScrollingWithPageChange = false

        fun setSourceUrlList(sourceUrlList: List<String>) = apply { this.sourceUrlList = sourceUrlList }

        fun setNowThumbnailIndex(nowThumbnailIndex: Int) = apply { this.nowThumbnailIndex = nowThumbnailIndex }

        fun setImageLoader(imageLoader: ImageLoader) = apply { this.imageLoader = imageLoader }

        fun setDuration(duration: Long) = apply { this.duration = duration }

        fun enableScrollingWithPageChange(enable: Boolean) = apply { enableScrollingWithPageChange = enable }

        /** Pages are the source URLs; thumbnails are the [imageId] views in [recyclerView]'s items. */
        fun bindRecyclerView(recyclerView: RecyclerView, imageId: Int) = TransferConfig(
            sourceUrlList, nowThumbnailIndex, imageLoader, duration, enableScrollingWithPageChange, recyclerView
        ) { position ->
            recyclerView.findViewHolderForAdapterPosition(position)?.itemView
                ?.findViewById<ImageView>(imageId)?.drawable
        }

        /** A single page showing [sourceUrl], with [imageView] as its thumbnail. */
        fun bindImageView(imageView: ImageView, sourceUrl: String) = TransferConfig(
            listOf(sourceUrl), 0, imageLoader, duration, false, null
        ) { imageView.drawable }
    }

    companion object {
        @JvmStatic
        fun build() = Builder()
    }
}
