/*
 * Builder for a centred, scale-animated popup that shows an article's picture, name, price and
 * purchase address over a half-dimmed background. The init block binds all views once, so the
 * chained setters can be called in any order, and each one returns the Builder. The delete icon
 * closes the dialog through autoDismiss.
 */
package app.sytadex.travel.widget.dialog

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import app.sytadex.baselibrary.action.AnimAction
import app.sytadex.baselibrary.dialog.BaseDialog
import app.sytadex.travel.R
import app.sytadex.travel.ext.load
import com.blankj.utilcode.util.ClickUtils

class ArticleDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        private var mAutoDismiss: Boolean = true

        private var tvName: TextView
        private var tvPrice: TextView
        private var tvAddress: TextView
        private var mDelete: ImageView
        private var mImageView: ImageView

        init {
            setContentView(R.layout.layout_article_ui)
            setAnimStyle(AnimAction.ANIM_SCALE)
            setGravity(Gravity.CENTER)
            setBackgroundDimAmount(0.5f)
            tvName = findViewById(R.id.tv_name)
            tvPrice = findViewById(R.id.tv_price)
            tvAddress = findViewById(R.id.tv_address)
            mDelete = findViewById(R.id.iv_delete)
            mImageView = findViewById(R.id.iv_pic)

            // Debouncing means a quick double tap on the close icon triggers dismiss only once.
            ClickUtils.applySingleDebouncing(mDelete) { autoDismiss() }

        }

        fun setName(name: String?) = apply {
            // Null becomes a dash placeholder after the fixed label, so setName(null) shows the
            // label followed by "--".
            tvName.text = "名称: ${name ?: "--"}"
        }

        fun setPrice(price: String?) = apply {
            // For example, setPrice("128") shows "￥128" and null shows "￥--".
            tvPrice.text = "￥${price ?: "--"}"
        }

        fun setAddress(address: String?) = apply {
            tvAddress.text = "购买地址: ${address ?: "--"}"
        }

        fun setImage(url: String) = apply {
            // The default banner drawable is passed for both fallback arguments of load.
            mImageView.load(url, R.drawable.ic_default_banner, R.drawable.ic_default_banner)
        }

        private fun autoDismiss() {
            // The dialog is dismissed only while mAutoDismiss is true.
            if (mAutoDismiss) {
                dismiss()
            }
        }
    }
}
