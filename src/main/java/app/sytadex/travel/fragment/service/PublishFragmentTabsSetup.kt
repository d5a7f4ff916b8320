/*
 * Sets up the comment-tag list: CommentTab items use the flag layout, and a click on the flag
 * toggles that item's select state.
 */
package app.sytadex.travel.fragment.service

import androidx.recyclerview.widget.RecyclerView
import app.sytadex.travel.R
import app.sytadex.travel.data.bean.CommentTab
import com.drake.brv.BindingAdapter

internal object PublishFragmentTabsSetup :
    Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(setup: BindingAdapter, it: RecyclerView) {
        setup.addType<CommentTab>(R.layout.item_add_comment_flag)
        setup.onClick(R.id.tv_flag) {
            getModel<CommentTab>().select = !getModel<CommentTab>().select
        }
    }
}
