/*
 * A centred card dialog with a title, a body filled by setCustomView and a cancel / confirm button
 * row (layout ui_dialog). Subclass builders put their content in the body and wire the two
 * buttons, which they reach through mCancelView and mConfirmView; autoDismiss closes the dialog.
 */
package app.sytadex.lisper.widget.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import app.sytadex.baselibrary.action.AnimAction
import app.sytadex.baselibrary.dialog.BaseDialog
import app.sytadex.travel.R

class UIDialog {

    @Suppress("UNCHECKED_CAST")
    open class Builder<B : Builder<B>>(context: Context) : BaseDialog.Builder<B>(context) {

        private var mAutoDismiss = true
        private val mContainer: ViewGroup
        private val mTitleView: TextView
        protected val mCancelView: TextView
        protected val mConfirmView: TextView

        init {
            setContentView(R.layout.ui_dialog)
            setAnimStyle(AnimAction.ANIM_SCALE)
            setGravity(Gravity.CENTER)
            mContainer = findViewById(R.id.ll_ui_container)
            mTitleView = findViewById(R.id.tv_ui_title)
            mCancelView = findViewById(R.id.tv_ui_cancel)
            mConfirmView = findViewById(R.id.tv_ui_confirm)
        }

        /**
         * 设置内容布局
         */
        fun setCustomView(@LayoutRes id: Int): B {
            mContainer.addView(LayoutInflater.from(context).inflate(id, mContainer, false))
            return this as B
        }

        fun setTitle(text: CharSequence?): B {
            mTitleView.text = text
            return this as B
        }

        fun setCancel(text: CharSequence?): B {
            mCancelView.text = text
            return this as B
        }

        fun setConfirm(@StringRes id: Int): B {
            return setConfirm(context.getString(id))
        }

        fun setConfirm(text: CharSequence?): B {
            mConfirmView.text = text
            return this as B
        }

        /**
         * 自动关闭弹窗
         */
        fun autoDismiss() {
            if (mAutoDismiss) {
                dismiss()
            }
        }
    }
}
