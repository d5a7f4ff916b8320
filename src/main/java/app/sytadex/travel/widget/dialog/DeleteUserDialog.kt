/*
 * Builds the account-cancellation popup: a MessageDialog-style body whose cancel button is the
 * one that goes ahead (it is relabelled and recoloured by the caller), so cancel runs the first
 * callback and confirm the second.
 */
package app.sytadex.travel.widget.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.sytadex.lisper.widget.dialog.UIDialog
import app.sytadex.travel.R
import com.blankj.utilcode.util.ClickUtils

/**
 * @Description: 注销账号弹窗
 */
class DeleteUserDialog {

    class Builder constructor(
        context: Context,
        cancel: (() -> Unit)? = null,
        confirm: (() -> Unit)? = null
    ) : UIDialog.Builder<Builder>(context) {
        private val mMessageView: TextView

        init {
            setCustomView(R.layout.ui_dialog_message)
            mMessageView = findViewById(R.id.tv_message_message)
            ClickUtils.applySingleDebouncing(arrayOf(mCancelView, mConfirmView)) {
                autoDismiss()
                when (it) {
                    mCancelView -> cancel?.invoke()
                    mConfirmView -> confirm?.invoke()
                }
            }
        }

        fun showTitle(show: Boolean): Builder {
            findViewById<View>(R.id.tv_ui_title).visibility = if (show) View.VISIBLE else View.GONE
            return this
        }

        fun setMessage(text: CharSequence?): Builder {
            mMessageView.text = text
            return this
        }

        /**
         * 设置取消按钮文字颜色
         */
        fun setCancelTextColor(@ColorRes id: Int): Builder {
            mCancelView.setTextColor(ContextCompat.getColor(context, id))
            return this
        }
    }
}
