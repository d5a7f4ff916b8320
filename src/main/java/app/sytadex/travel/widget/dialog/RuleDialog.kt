/*
 * Builds a consent popup on UIDialog.Builder showing the user agreement and rules text, with its
 * two bracketed document names as blue links without underline. The constructor sets title, button
 * labels and the custom body, then styles the body and wires clicks: each link runs autoDismiss
 * and its own callback, and the cancel and confirm buttons do the same with onCancel and
 * onConfirm. setCancelable(false) keeps back presses from closing it, so the user has to answer
 * through a button or a link.
 */
package app.sytadex.travel.widget.dialog

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.sytadex.commonlibrary.ext.getAppContext
import app.sytadex.lisper.widget.dialog.UIDialog
import app.sytadex.travel.R
import com.blankj.utilcode.util.ClickUtils

/**
 * @ProjectName: Travel
 * @Description: 规则弹窗
 */
class RuleDialog {

    class Builder constructor(
        context: Context,
        onCancel: (() -> Unit)? = null,
        onConfirm: (() -> Unit)? = null,
        ruleClick: (() -> Unit)? = null,
        userClick: (() -> Unit)? = null
    ) : UIDialog.Builder<Builder>(context) {
        private lateinit var mMessageView: TextView

        init {
            setCustomView(R.layout.layout_dialog_rule)
            setCancelable(false)
            setTitle(context.getString(R.string.rule_and_user))
            setCancel(context.getString(R.string.no_use))
            setConfirm(R.string.use)
            // Confirm text takes the same blue as the links.
            mConfirmView.setTextColor(
                ContextCompat.getColor(
                    getAppContext(),
                    R.color.login_rule_blue
                )
            )
            mMessageView = findViewById(R.id.tv_message_message)

            // The string must hold 《》 pairs: the first pair becomes the user link, the last pair
            // the rule link. With one pair both spans cover the same text; with none, indexOf
            // returns -1 and setSpan throws.
            val ruleText = context.getString(R.string.rule_and_user_text)
            val ruleContent = SpannableString(ruleText)

            // The end index adds one so the closing 》 is inside the span, e.g. 《A》 at 3 to 5
            // yields the range 3 to 6.
            ruleContent.setSpan(object :ClickableSpan(){
                override fun onClick(widget: View) {
                    autoDismiss()
                    userClick?.invoke()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false // 不显示下划线
                }
            },ruleText.indexOf("《"),ruleText.indexOf("》")+1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            ruleContent.setSpan(object :ClickableSpan(){
                override fun onClick(widget: View) {
                    autoDismiss()
                    ruleClick?.invoke()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false // 不显示下划线
                }
            },ruleText.lastIndexOf("《"),ruleText.lastIndexOf("》")+1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Color spans repeat the link ranges because the overridden updateDrawState only drops
            // the underline and never sets the paint color.
            ruleContent.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        getAppContext(),
                        R.color.login_rule_blue
                    )
                ), ruleText.indexOf("《"),
                ruleText.indexOf("》") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ruleContent.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        getAppContext(),
                        R.color.login_rule_blue
                    )
                ), ruleText.lastIndexOf("《"),
                ruleText.lastIndexOf("》") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            this.mMessageView.text = ruleContent
            // LinkMovementMethod lets the ClickableSpans receive taps; without it the links do
            // nothing.
            this.mMessageView.movementMethod =
                LinkMovementMethod.getInstance()
            // A transparent highlight hides the color a pressed link would otherwise show.
            this.mMessageView.highlightColor =
                ContextCompat.getColor(getAppContext(), R.color.transparent)

            // One debounced handler serves both buttons; autoDismiss runs before each callback.
            ClickUtils.applySingleDebouncing(arrayOf(mCancelView,mConfirmView)){
                autoDismiss()
                when(it){
                    mCancelView->{
                        autoDismiss()
                        onCancel?.invoke()
                    }
                    mConfirmView->{
                        autoDismiss()
                        onConfirm?.invoke()
                    }
                }
            }
        }
    }

}
