/*
 * Handles the delete tap on a picture in the publish grid. It removes that model from the shared
 * picMedia list and puts the "" add-picture placeholder back at the end if it is missing. It then
 * tells the adapter about the removal and about any placeholder it inserted.
 */
package app.sytadex.travel.fragment.service

import com.drake.brv.BindingAdapter
import com.luck.picture.lib.entity.LocalMedia

internal class PublishFragmentDeleteClick(
    private val owner: PublishFragment,
    private val adapter: BindingAdapter,
) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        owner.publishStateViewModel.picMedia.remove(holder.getModel()) // 从列表中移除
        val sizeAfterRemove = owner.publishStateViewModel.picMedia.size
        // 列表末尾补回添加图片的占位项
        if (owner.publishStateViewModel.picMedia.isEmpty()) {
            owner.publishStateViewModel.picMedia.add("")
        } else {
            // Example: with nine pictures and no placeholder, deleting one leaves eight items
            // ending in a LocalMedia, so "" is appended at index 8 and that insert is notified
            // below.
            if (owner.publishStateViewModel.picMedia[owner.publishStateViewModel.picMedia.size - 1] is LocalMedia) {
                owner.publishStateViewModel.picMedia.add("")
            }
        }
        adapter.notifyItemRemoved(holder.modelPosition) // 刷新列表
        if (owner.publishStateViewModel.picMedia.size > sizeAfterRemove) {
            adapter.notifyItemInserted(owner.publishStateViewModel.picMedia.size - 1)
        }
        owner.binding.picRecycle.invalidateItemDecorations()
    }
}
