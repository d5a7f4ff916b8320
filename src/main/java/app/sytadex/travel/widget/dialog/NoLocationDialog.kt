/*
 * Builds a centered, scaled-in popup telling the user location is off, with a backdrop dimmed to
 * 0.3. The constructor inflates the layout, caches the title view for setTitle and wires a
 * debounced cancel click that closes the popup. The resource setTitle resolves a string and hands
 * it to the text overload.
 */
package app.sytadex.travel.widget.dialog

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import androidx.annotation.StringRes
import app.sytadex.baselibrary.action.AnimAction
import app.sytadex.baselibrary.dialog.BaseDialog
import app.sytadex.travel.R
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils

/**
 * @ProjectName: Travel
 * @Description: 未开启定位
 */
class NoLocationDialog {

    class Builder constructor(context: Context) : BaseDialog.Builder<Builder>(context) {

        /**
         * Starts true and nothing here changes it, so cancel always dismisses.
         */
        private var mAutoDismiss = true
        private lateinit var mTitleView:TextView
        init {
            setContentView(R.layout.layout_dialog_no_location)
            setAnimStyle(AnimAction.ANIM_SCALE)
            setGravity(Gravity.CENTER)
            setBackgroundDimAmount(0.3f)
            mTitleView=findViewById(R.id.tv_ui_title)
            // Single debouncing ignores repeat taps on cancel within the library's cool-down.
            ClickUtils.applySingleDebouncing(findViewById(R.id.tv_ui_cancel)){
                autoDismiss()
            }
        }
        /**
         * 设置位置标题
         */
        fun setTitle(@StringRes id: Int): Builder {
            return setTitle(StringUtils.getString(id))
        }

        /**
         * 设置标题
         */
        fun setTitle(text: CharSequence?): Builder {
            mTitleView.text = text
            return this
        }

        /**
         * 自动关闭弹窗
         */
        private fun autoDismiss() {
            if (mAutoDismiss) {
                dismiss()
            }
        }
    }

}
