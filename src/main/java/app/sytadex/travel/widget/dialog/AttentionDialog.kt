/*
 * Builder for a centred popup with a title and a single image over a background dimmed at 0.3. A
 * long press on the image runs the longClick callback supplied at construction, and the debounced
 * delete icon closes the dialog through autoDismiss. The title and image are set through chained
 * setters that return the Builder.
 */
package app.sytadex.travel.widget.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.sytadex.baselibrary.action.AnimAction
import app.sytadex.baselibrary.dialog.BaseDialog
import app.sytadex.travel.R
import app.sytadex.travel.ext.load
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils

class AttentionDialog {

    class Builder(context: Context, longClick: () -> Unit) : BaseDialog.Builder<Builder>(context) {
        private var mAutoDismiss: Boolean = true

        private var mTitleView: TextView
        private var mImageView: ImageView

        init {
            setContentView(R.layout.layout_attention_ui)
            setAnimStyle(AnimAction.ANIM_SCALE)
            setGravity(Gravity.CENTER)
            setBackgroundDimAmount(0.3f)
            mTitleView = findViewById(R.id.tv_ui_title)
            mImageView = findViewById(R.id.iv_pic)

            ClickUtils.applySingleDebouncing(findViewById<View>(R.id.iv_delete)) { autoDismiss() }
            mImageView.setOnLongClickListener {
                longClick()
                // Returning true consumes the long press, so no ordinary click is delivered after
                // it.
                true
            }
        }

        /**
         * This resolves the string resource first and then delegates to the CharSequence overload,
         * so both overloads set the same view.
         */
        fun setTitle(id: Int) = setTitle(StringUtils.getString(id))
        fun setTitle(text: CharSequence?) = apply {
            mTitleView.text = text
        }

        fun setImage(url: String) = apply {
            // The default square drawable is passed for both fallback arguments of load.
            mImageView.load(url, R.drawable.ic_default_square, R.drawable.ic_default_square)
        }

        private fun autoDismiss() {
            if (mAutoDismiss) {
                dismiss()
            }
        }
    }
}
