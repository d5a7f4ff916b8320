/*
 * Builds a dialog that slides in from the bottom and shows a title over a vertical list of
 * strings. Tapping an item's text hands that string to the optional callback and then closes the
 * dialog. The list adapter is set up once in init, so setData only supplies the rows. setTitle and
 * setData return the builder so calls can be chained.
 */
package app.sytadex.travel.widget.dialog

import android.content.Context
import android.view.Gravity
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import app.sytadex.baselibrary.action.AnimAction
import app.sytadex.baselibrary.dialog.BaseDialog
import app.sytadex.travel.R

import com.blankj.utilcode.util.StringUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup

class SelectDataDialog {

    class Builder(context: Context, private val click: ((String) -> Unit)? = null) :
        BaseDialog.Builder<Builder>(context) {
        private lateinit var mTitleView: TextView
        private lateinit var mRecyclerView: RecyclerView
        private var mAutoDismiss = true

        init {
            setContentView(R.layout.layout_select_date_ui)
            setAnimStyle(AnimAction.ANIM_BOTTOM)
            setGravity(Gravity.BOTTOM)
            setBackgroundDimAmount(0.3f)

            mTitleView = findViewById(R.id.tv_ui_title)
            mRecyclerView  = findViewById(R.id.recycle_view)

            // Registers a single row type for String models. The click handler reads the tapped
            // row's own model, so the callback gets exactly the string shown in that row.
            mRecyclerView.linear().setup {
                addType<String>(R.layout.item_dialog_select_date)
                onClick(R.id.tv_item) {
                    click?.invoke(getModel<String>())
                    // The callback runs before the dismissal, so it is called while the dialog is
                    // still showing.
                    autoDismiss()
                }
            }
        }

        fun setTitle(@StringRes id: Int): Builder {
            return setTitle(StringUtils.getString(id))
        }

        fun setTitle(text: CharSequence): Builder {
            mTitleView.text = text
            return this
        }

        fun setData(datas: MutableList<String>): Builder {
            // Hands the strings to the adapter built in init, and rows appear in list order.
            mRecyclerView.setModels(datas)
            return this
        }

        /**
         * 当设置自动关闭时，dialog消失
         */
        private fun autoDismiss() {
            if (mAutoDismiss) {
                dismiss()
            }
        }
    }

}
