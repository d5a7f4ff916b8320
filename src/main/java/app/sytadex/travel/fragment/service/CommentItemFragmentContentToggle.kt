/*
 * Click callback for a comment row. It switches the text between unlimited lines and
 * Comment.MAX_LINES and flips the model's state, so the next tap takes the other branch.
 */
package app.sytadex.travel.fragment.service

import android.view.View
import app.sytadex.travel.R
import app.sytadex.travel.data.bean.Comment
import app.sytadex.travel.widget.BoldTextView
import com.drake.brv.BindingAdapter

/**
 * Toggles a comment between its collapsed (state 2) and expanded (state 3) text.
 */
internal class CommentItemFragmentContentToggle(private val fragment: CommentItemFragment) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {


    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val tvContent = holder.findView<BoldTextView>(R.id.tv_content)
        val tvStatus = holder.findView<BoldTextView>(R.id.tv_content_status)

        // A model in STATE_COLLAPSED gets unlimited lines, the content_show label and
        // STATE_EXPANDED. A model in STATE_EXPANDED gets MAX_LINES, content_hide and
        // STATE_COLLAPSED. Any other state leaves the row unchanged.
        when (holder.getModel<Comment>().state) {
            Comment.STATE_COLLAPSED -> {
                tvContent.maxLines = Integer.MAX_VALUE
                tvStatus.visibility = View.VISIBLE
                tvStatus.text = fragment.getString(R.string.content_show)
                holder.getModel<Comment>().state = Comment.STATE_EXPANDED
            }
            Comment.STATE_EXPANDED -> {
                tvContent.maxLines = Comment.MAX_LINES
                tvStatus.visibility = View.VISIBLE
                tvStatus.text = fragment.getString(R.string.content_hide)
                holder.getModel<Comment>().state = Comment.STATE_COLLAPSED
            }
        }
    }
}
