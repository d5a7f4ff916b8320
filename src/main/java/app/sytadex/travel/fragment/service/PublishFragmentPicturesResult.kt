/*
 * Makes the pictures picked in the album the new contents of picMedia and rebinds the grid. While
 * fewer than nine were chosen, it also appends the "" add-picture placeholder.
 */
package app.sytadex.travel.fragment.service

import com.drake.brv.utils.setModels
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

class PublishFragmentPicturesResult(
    private val owner: PublishFragment,
) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: List<LocalMedia>?) {
        owner.publishStateViewModel.picMedia.clear()

        result?.map {
            owner.publishStateViewModel.picMedia.add(it)
        }

        // 不足九张时保留添加图片的占位项
        if (owner.publishStateViewModel.picMedia.size < 9)
            owner.publishStateViewModel.picMedia.add("")

        owner.binding.picRecycle.setModels(owner.publishStateViewModel.picMedia)
        owner.binding.picRecycle.invalidateItemDecorations()
    }

    /**
     * Cancelling keeps the earlier selection.
     */
    override fun onCancel() {}
}
