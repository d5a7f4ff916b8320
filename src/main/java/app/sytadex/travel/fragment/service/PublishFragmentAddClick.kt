/*
 * Handles taps on the picture list; only rows using item_comment_add_pic_default react.
 */
package app.sytadex.travel.fragment.service

import app.sytadex.travel.R
import app.sytadex.travel.widget.dialog.PublishDialog
import com.drake.brv.BindingAdapter

internal class PublishFragmentAddClick(
    private val owner: PublishFragment,
) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        if (holder.itemViewType == R.layout.item_comment_add_pic_default) {
            // 只有占位项时弹出选择框，否则继续选择图片
            if (owner.publishStateViewModel.picMedia.size == 1 && owner.publishStateViewModel.picMedia[0] is String)
                PublishDialog.Builder(owner.requireActivity(),
                    PublishFragmentChoosePictures(owner),
                    PublishFragmentChooseVideo(owner)).create()
                    .show()
            else
                owner.selectAlbumPic()
        }
    }
}
