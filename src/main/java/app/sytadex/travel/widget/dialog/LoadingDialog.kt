/*
 * Builds a loading popup on BaseDialog.Builder: the constructor inflates the layout, sets a
 * toast-style animation, no background dim and back-key cancel, then caches the message TextView.
 * Both setMessage overloads fill that view; the resource overload resolves the string and hands it
 * to the text overload.
 */
package app.sytadex.travel.widget.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import app.sytadex.baselibrary.dialog.BaseDialog
import app.sytadex.travel.R
import com.blankj.utilcode.util.StringUtils

/**
 * @ProjectName: Travel
 * @Description: 加载框
 */
class LoadingDialog {

    class Builder constructor(context: Context) : BaseDialog.Builder<Builder>(context) {
        private lateinit var mMessageView: TextView

        init {

            setContentView(R.layout.layout_loading)
            setAnimStyle(android.R.style.Animation_Toast)
            setBackgroundDimEnabled(false)
            setCancelable(true)

            mMessageView=findViewById(R.id.tv_msg)
        }

        /**
         * 设置提示资源
         */
        fun setMessage(@StringRes id: Int): Builder {
            return setMessage(StringUtils.getString(id))
        }

        /**
         * 设置提示文本
         */
        fun setMessage(text: CharSequence?): Builder {
            mMessageView.text = text
            // Null collapses the view with GONE so it takes no space, while an empty string still
            // leaves it VISIBLE.
            mMessageView.visibility = if (text == null) View.GONE else View.VISIBLE
            return this
        }

    }
}
