/*
 * Builds a message popup on UIDialog.Builder: a text body with cancel and confirm buttons. Each
 * button closes the popup and then runs its optional callback; a trailing lambda is the confirm
 * callback. showTitle hides or shows the title row.
 */
package app.sytadex.travel.widget.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import app.sytadex.lisper.widget.dialog.UIDialog
import app.sytadex.travel.R
import com.blankj.utilcode.util.ClickUtils

/**
 * @Description: 消息弹窗
 */
class MessageDialog {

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

        /**
         * 是否显示标题
         */
        fun showTitle(show: Boolean): Builder {
            findViewById<View>(R.id.tv_ui_title).visibility = if (show) View.VISIBLE else View.GONE
            return this
        }

        fun setMessage(text: CharSequence?): Builder {
            mMessageView.text = text
            return this
        }
    }
}
