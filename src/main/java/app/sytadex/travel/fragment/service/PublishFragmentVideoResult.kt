/*
 * Replaces picMedia with the picked video result and rebinds the grid. Unlike the picture result,
 * no "" placeholder is appended, and a null result leaves the grid empty.
 */
package app.sytadex.travel.fragment.service

import com.drake.brv.utils.setModels
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

class PublishFragmentVideoResult(
    private val owner: PublishFragment,
) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: List<LocalMedia>?) {
        owner.publishStateViewModel.picMedia.clear()

        result?.map {
            it.mimeType
            owner.publishStateViewModel.picMedia.add(it)
        }

        owner.binding.picRecycle.setModels(owner.publishStateViewModel.picMedia)

        owner.binding.picRecycle.invalidateItemDecorations()
    }

    override fun onCancel() {}
}
