// Stand-in for Transferee (com.hitomi.tilibrary), which no registry here serves: a full-screen black dialog with a
// ViewPager2 of the configured images, opened at the tapped one; a tap on an image closes it.
package com.hitomi.tilibrary.transfer

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Shows the configured images in a full-screen pager dialog. Transferee animates the tapped
 * thumbnail growing into the full image, but this stub only fades the pager in over the configured
 * duration.
 */
class Transferee private constructor(private val context: Context) {

    private var config: TransferConfig? = null
    private var dialog: Dialog? = null

    fun apply(config: TransferConfig): Transferee {
        this.config = config
        return this
    }

    fun show() {
        val config = config ?: return
        if (dialog?.isShowing == true || config.sourceUrlList.isEmpty()) return
        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val pager = ViewPager2(context)
        pager.setBackgroundColor(Color.BLACK)
        pager.adapter = PageAdapter(config) { dialog.dismiss() }
        pager.setCurrentItem(config.nowThumbnailIndex.coerceIn(0, config.sourceUrlList.size - 1), false)
        val recyclerView = config.recyclerView
        if (config.enableScrollingWithPageChange && recyclerView != null) {
            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    recyclerView.scrollToPosition(position)
                }
            })
        }
        dialog.setContentView(pager)
        dialog.show()
        pager.alpha = 0f
        pager.animate().alpha(1f).setDuration(config.duration)
        this.dialog = dialog
    }

    fun destroy() {
        dialog?.dismiss()
        dialog = null
        config = null
    }

    private class PageAdapter(
        private val config: TransferConfig,
        private val onTap: () -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val imageView = ImageView(parent.context)
            imageView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            imageView.setOnClickListener { onTap() }
            return object : RecyclerView.ViewHolder(imageView) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val imageView = holder.itemView as ImageView
            val thumbnail = config.thumbnail(position)
            val loader = config.imageLoader
            if (loader != null) {
                loader.showImage(config.sourceUrlList[position], imageView, thumbnail)
            } else {
                imageView.setImageDrawable(thumbnail)
            }
        }

        override fun getItemCount() = config.sourceUrlList.size
    }

    companion object {
        @JvmStatic
        fun getDefault(context: Context) = Transferee(context)
    }
}
