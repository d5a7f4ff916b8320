/*
 * A Dialog built through a chained Builder: the Builder inflates the content layout, keeps the
 * window settings (animation, gravity, background dim, cancel behaviour) and applies them when it
 * creates the dialog. The window takes the width and height of the content layout's root, so a
 * bottom sheet whose root is match_parent spans the screen and a centred card keeps its own size.
 * create() builds the dialog once; later calls and show() reuse it.
 */
package app.sytadex.baselibrary.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import app.sytadex.travel.R

open class BaseDialog(context: Context, @StyleRes themeResId: Int = R.style.BaseDialogTheme) :
    Dialog(context, themeResId) {

    @Suppress("UNCHECKED_CAST")
    open class Builder<B : Builder<B>>(val context: Context) {

        private var mDialog: BaseDialog? = null
        private var mContentView: View? = null
        private var mAnimStyle = 0
        private var mGravity = Gravity.CENTER
        private var mBackgroundDimEnabled = true
        private var mBackgroundDimAmount = 0.5f
        private var mCancelable = true
        private var mCanceledOnTouchOutside = true

        /**
         * 设置布局
         */
        fun setContentView(@LayoutRes id: Int): B {
            // Inflating against a throwaway parent keeps the root's layout params (size, margins).
            mContentView = LayoutInflater.from(context).inflate(id, FrameLayout(context), false)
            return this as B
        }

        /**
         * 设置窗口动画样式
         */
        fun setAnimStyle(@StyleRes id: Int): B {
            mAnimStyle = id
            return this as B
        }

        fun setGravity(gravity: Int): B {
            mGravity = gravity
            return this as B
        }

        fun setBackgroundDimEnabled(enabled: Boolean): B {
            mBackgroundDimEnabled = enabled
            return this as B
        }

        fun setBackgroundDimAmount(amount: Float): B {
            mBackgroundDimAmount = amount
            return this as B
        }

        fun setCancelable(cancelable: Boolean): B {
            mCancelable = cancelable
            return this as B
        }

        fun setCanceledOnTouchOutside(cancel: Boolean): B {
            mCanceledOnTouchOutside = cancel
            return this as B
        }

        /**
         * 查找布局中的控件
         */
        fun <V : View> findViewById(@IdRes id: Int): V = mContentView!!.findViewById<V>(id)

        fun create(): BaseDialog {
            mDialog?.let { return it }
            val contentView = mContentView!!
            val dialog = BaseDialog(context)
            dialog.setContentView(contentView, contentView.layoutParams)
            dialog.setCancelable(mCancelable)
            dialog.setCanceledOnTouchOutside(mCancelable && mCanceledOnTouchOutside)
            dialog.window?.apply {
                if (mAnimStyle != 0) {
                    setWindowAnimations(mAnimStyle)
                }
                setGravity(mGravity)
                setLayout(contentView.layoutParams.width, contentView.layoutParams.height)
                if (mBackgroundDimEnabled) {
                    addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    setDimAmount(mBackgroundDimAmount)
                } else {
                    clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                }
            }
            mDialog = dialog
            return dialog
        }

        fun show() {
            create().show()
        }

        fun dismiss() {
            mDialog?.dismiss()
        }
    }
}
