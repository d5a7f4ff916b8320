/*
 * Lets the user write a comment, attach up to nine images or one video, pick tags, and post it.
 * initView sets up the media grid, where LocalMedia entries show thumbnails and String entries
 * show an add tile; it also sets up the flexbox tag list, a character counter and a debounced
 * publish button. Tags are loaded by lazyLoad and appended to commentTabs in createObserver.
 * Posting goes through viewModel.publish, whose result arrives on resultLiveData, except on API 30
 * and above with a video attached, where the suspend publish builds the multipart form here. Both
 * pickers preselect every picMedia entry except the last.
 */
package app.sytadex.travel.fragment.service

import android.Manifest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.rxLifeScope
import app.sytadex.commonlibrary.ext.getErrorMsg
import app.sytadex.travel.R
import app.sytadex.travel.adapter.GlideEngine
import app.sytadex.travel.databinding.FragmentPublishBinding
import app.sytadex.travel.ext.back
import app.sytadex.travel.ext.loadRound
import app.sytadex.travel.ext.pickedPath
import app.sytadex.travel.fragment.base.LisperFragment
import app.sytadex.travel.vm.request.PublishRequestViewModel
import app.sytadex.travel.vm.state.PublishStateViewModel
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.android.flexbox.FlexboxLayoutManager
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.manager.PictureCacheManager
import com.permissionx.guolindev.PermissionX
import rxhttp.awaitResult
import rxhttp.toLpResponse
import rxhttp.wrapper.param.RxHttp

/**
 * 发布评论
 */
class PublishFragment : LisperFragment<PublishRequestViewModel, FragmentPublishBinding>() {

    /**
     * 发布评论fragment数据viewmodel
     */
    internal val publishStateViewModel: PublishStateViewModel by viewModels()


    /**
     * 初始化view
     */
    override fun initView(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.add_comment))
        binding.vm = publishStateViewModel
        // Three-column grid with grid dividers; each model type maps to its own layout, so a
        // LocalMedia becomes a thumbnail cell and a String becomes the add cell.
        binding.picRecycle.grid(3).divider {
            setDrawable(R.drawable.shape_divide_h)
            orientation = DividerOrientation.GRID
        }.setup {
            addType<LocalMedia>(R.layout.item_comment_add_pic)
            addType<String>(R.layout.item_comment_add_pic_default)
            onBind {
                when (itemViewType) {
                    R.layout.item_comment_add_pic -> {
                        val imageView: ImageView = findView(R.id.iv_pic)
                        // Only LocalMedia models are drawn here; the path prefers compressPath
                        // when compressed, then androidQToPath if non-empty, then path, so an
                        // uncompressed item with an empty androidQToPath uses path.
                        val media = getModel<Any>()
                        if (media is LocalMedia) {
                            val mediaLocal = media as LocalMedia
                            val path = if (mediaLocal.isCompressed) {
                                mediaLocal.compressPath
                            } else {
                                if (StringUtils.isEmpty(mediaLocal.androidQToPath)) {
                                    mediaLocal.path
                                } else {
                                    mediaLocal.androidQToPath
                                }
                            }
                            // A content-scheme string is parsed into a Uri before loading, while a
                            // plain file path is passed on as a String.
                            val imgPath: Any =
                                if (PictureMimeType.isContent(path)) Uri.parse(path) else path

                            loadRound(
                                imageView, imgPath,
                                R.drawable.ic_default_square,
                                R.drawable.ic_default_square,
                            )
                            // The play overlay is visible only for video mime types and hidden
                            // otherwise, since recycled cells may have shown it before.
                            if (PictureMimeType.isHasVideo(mediaLocal.mimeType)) {
                                findView<ImageView>(R.id.iv_play).visibility = View.VISIBLE
                            } else {
                                findView<ImageView>(R.id.iv_play).visibility = View.GONE
                            }
                        }
                    }
                }
            }
            // The add and delete clicks are handled by separate classes that receive this
            // fragment; the delete handler also gets the adapter scope.
            onClick(R.id.item_add, PublishFragmentAddClick(this@PublishFragment))
            onClick(R.id.iv_delete, PublishFragmentDeleteClick(this@PublishFragment, this))
        }.models = publishStateViewModel.picMedia
        binding.commentFlagRecycleView.layoutManager =
            FlexboxLayoutManager(requireActivity())
        // Tags wrap across rows through the FlexboxLayoutManager; their models are filled later by
        // the tabsLiveData observer.
        binding.commentFlagRecycleView.setup(PublishFragmentTabsSetup)
        binding.edtComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Recomputed after each edit from the field's length, so 15 characters show as
                // "15/200".
                publishStateViewModel.contextNumber.set("${binding.edtComment.text?.length}/200")
            }

        })
        // Single debouncing keeps repeated taps from starting more than one submission.
        ClickUtils.applySingleDebouncing(binding.tvPublish) {
            // An empty or null content value stops the submission with a prompt, before any media
            // is checked.
            if (publishStateViewModel.content.get().isNullOrEmpty()) {
                toast(getString(R.string.please_comment_content))
                return@applySingleDebouncing
            }
            // map is used only as a loop here; hasVideo becomes true if any LocalMedia entry has a
            // video mime type.
            var hasVideo = false
            publishStateViewModel.picMedia.map {
                if (it is LocalMedia && PictureMimeType.isHasVideo(it.mimeType)) {
                    hasVideo = true
                }
            }
            // Only the combination of API 30 or above and a video takes the in-fragment upload
            // path; every other case goes through the view model.
            if (Build.VERSION.SDK_INT >= 30 && hasVideo) {
                rxLifeScope.launch(PublishFragmentPublishTask(this@PublishFragment))
            } else {
                viewModel.publish(publishStateViewModel)
            }
        }
    }

    /**
     * 发布评论
     */
    internal suspend fun publish() {
        // The loading dialog stays up until the success or failure block dismisses it.
        showLoading("提交中")
        val postForm = RxHttp.postForm("/api/comment/add").add(
            "content", publishStateViewModel.content.get()
        )
        // String entries in picMedia fail the LocalMedia check and add no part, so only picked
        // media is uploaded.
        if (publishStateViewModel.picMedia.size > 0) {
            val media: ArrayList<Uri> = ArrayList()
            publishStateViewModel.picMedia.map {
                if (it is LocalMedia) {
                    // Videos use androidQToPath when non-empty, else path; images use the
                    // pickedPath extension.
                    if (PictureMimeType.isHasVideo(it.mimeType)) {
                        media.add(
                            Uri.parse(
                                if (StringUtils.isEmpty(it.androidQToPath)) {
                                    it.path
                                } else {
                                    it.androidQToPath
                                }
                            )
                        )
                    } else {
                        media.add(Uri.parse(it.pickedPath))
                    }
                }
            }
            // All collected Uris are sent as parts under the single field name "files".
            postForm.addParts(activity, "files", media)
        }
        // Selected tag ids are joined with trailing commas and the last comma is cut, so ids 3 and
        // 7 give "3,7,", which becomes "3,7"; with nothing selected the field is omitted.
        val sb = StringBuilder()
        publishStateViewModel.commentTabs.map {
            if (it.select) {
                sb.append(it.id).append(",")
            }
        }
        if (sb.isNotEmpty()) {
            postForm.add("scenicSpotTabIds", sb.toString().substring(0, sb.length - 1))
        }
        // The success block clears the picture selector cache, shows the success toast and
        // navigates back, the same steps as the resultLiveData observer.
        val result = postForm.toLpResponse<Any>().awaitResult {
            dismissLoading()
            PictureCacheManager.deleteAllCacheDirRefreshFile(requireActivity())
            toast(getString(R.string.publish_success))
            back()
        }
        // On failure the loading dialog is dismissed and an error is shown only when getErrorMsg
        // returns a non-null message.
        result.onFailure {
            dismissLoading()
            it.getErrorMsg()?.let { it1 -> showErrorMsg(it1) }
        }
    }

    /**
     * 权限申请通过之后的图片选择方案
     */
    internal fun selectAlbumPic() {
        // The gallery opens only if storage and camera permissions are all granted; a partial
        // grant just shows the toast.
        PermissionX.init(this).permissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        ).request { allGranted, _, _ ->
            if (allGranted) {
                // Multi-select images with the in-gallery camera, compression on, no cropping, and
                // at most 9 items.
                PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isCamera(true)
                    .isWeChatStyle(true)
                    .maxSelectNum(9)
                    .imageSpanCount(4)
                    .selectionData(
                        publishStateViewModel.picMedia.subList(
                            0,
                            publishStateViewModel.picMedia.size - 1
                        ) as List<LocalMedia>
                    )
                    .isPreviewImage(true)
                    .isPreviewEggs(true)
                    .isEnableCrop(false)
                    .isCompress(true)
                    .minimumCompressSize(100)
                    .isReturnEmpty(false)
                    .forResult(PublishFragmentPicturesResult(this))
            } else {
                toast("需要通过权限方可操作")
            }
        }
    }

    /**
     * 权限申请通过之后的视频选择方案
     */
    internal fun selectAlbumVideo() {
        PermissionX.init(this).permissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        ).request { allGranted, _, _ ->
            if (allGranted) {
                // Single-select video without the camera; maxVideoSelectNum(1) allows one video,
                // and the size filter is 10 * 1024L, which is 10240.
                PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofVideo())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .selectionMode(PictureConfig.SINGLE)
                    .isCamera(false)
                    .isWeChatStyle(true)
                    .imageSpanCount(4)
                    .selectionData(
                        publishStateViewModel.picMedia.subList(
                            0,
                            publishStateViewModel.picMedia.size - 1
                        ) as List<LocalMedia>
                    )
                    .setCameraVideoFormat(".mp4")
                    .maxVideoSelectNum(1)
                    .isPreviewVideo(true)
                    .filterMaxFileSize(10 * 1024L)
                    .isReturnEmpty(false)
                    .forResult(PublishFragmentVideoResult(this))
            } else {
                toast("需要通过权限方可操作")
            }
        }
    }

    /**
     * Tag loading is deferred to lazyLoad; the result arrives through tabsLiveData.
     */
    override fun lazyLoad() {
        viewModel.getTabs()
    }

    override fun createObserver() {
        // Each emission is appended with addAll, so a second emission adds its tags after the ones
        // already listed.
        viewModel.tabsLiveData.observe(viewLifecycleOwner) {
            publishStateViewModel.commentTabs.addAll(it)
            binding.commentFlagRecycleView.models = publishStateViewModel.commentTabs
        }
        // Any emission counts as a successful publish from the view model path: the cache is
        // cleared, a toast is shown and the fragment goes back.
        viewModel.resultLiveData.observe(viewLifecycleOwner) {
            PictureCacheManager.deleteAllCacheDirRefreshFile(requireActivity())
            toast(getString(R.string.publish_success))
            back()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_publish


}
