/*
 * Shows and edits the user's avatar and nickname. Tapping the avatar or its arrow opens a
 * confirmation dialog. Confirming asks for storage and camera permissions, and only if all are
 * granted opens a single-image gallery picker whose result path goes to the view model's
 * modifyPhoto. Tapping the nickname opens the nickname screen. Shown values come from the shared
 * userInfo LiveData, and the photo request's result is shown as a toast.
 */
package app.sytadex.travel.fragment.mine

import android.Manifest
import android.os.Bundle
import android.view.View
import app.sytadex.travel.R
import app.sytadex.travel.databinding.FragmentUserInfoBinding
import app.sytadex.travel.ext.loadOval
import app.sytadex.travel.ext.nav
import app.sytadex.travel.ext.pickedPath
import app.sytadex.travel.fragment.base.LisperFragment
import app.sytadex.travel.vm.request.UserInfoRequestViewModel
import app.sytadex.travel.adapter.GlideEngine
import app.sytadex.travel.widget.dialog.MessageDialog
import com.blankj.utilcode.util.ClickUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.permissionx.guolindev.PermissionX

class UserInfoFragment : LisperFragment<UserInfoRequestViewModel, FragmentUserInfoBinding>() {
  override fun getLayoutId(): Int = R.layout.fragment_user_info

  override fun initView(savedInstanceState: Bundle?) {
    title = getString(R.string.user_info_title)
    // Each view ignores repeat taps within the debounce window, so a quick double tap cannot open
    // two dialogs or navigate twice.
    ClickUtils.applySingleDebouncing(
        arrayOf<View>(
            binding.ivPhoto,
            binding.ivPhotoNext,
            binding.tvNickname
        )
    ) { view ->
          when (view) {
            binding.ivPhoto, binding.ivPhotoNext -> {
              // The dialog's confirm action requests the permissions and opens the picker
              MessageDialog.Builder(requireContext()) {
                    // Denied permissions trigger the explanation dialog; the picker opens only
                    // when every listed permission is granted, and otherwise nothing further
                    // happens.
                    PermissionX.init(this@UserInfoFragment)
                        .permissions(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        )
                        .onExplainRequestReason { scope, deniedList ->
                          scope.showRequestReasonDialog(
                              deniedList, "修改用户头像需要您同意一下权限才能使用", "允许", "拒绝"
                          )
                        }
                        .request { allGranted, _,
                                   _ ->
                          if (allGranted) {
                            // Single selection with a camera option, a four-column grid, preview,
                            // no cropping and compression enabled.
                            PictureSelector.create(this@UserInfoFragment)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .selectionMode(PictureConfig.SINGLE)
                                .isCamera(true)
                                .isWeChatStyle(true)
                                .imageSpanCount(4)
                                .isPreviewImage(true)
                                .isPreviewEggs(true)
                                .isEnableCrop(false)
                                .isCompress(true)
                                .minimumCompressSize(100) // 小于100kb的图片不压缩
                                .isReturnEmpty(false)
                                .forResult(object : OnResultCallbackListener<LocalMedia> {

                                  override fun onResult(result: MutableList<LocalMedia>?) {
                                    // Only the first picked item is used, matching
                                    // single-selection mode; a null list or null pickedPath skips
                                    // the request.
                                    result?.first()?.pickedPath?.let {
                                      viewModel.modifyPhoto(it)
                                    }
                                  }

                                  override fun onCancel() {
                                    // 取消选取相片
                                  }
                                })
                          }
                        }
                  }
                  .setMessage("为了修改用户头像，需要申请存储和摄像头权限")
                  .show()
            }
            binding.tvNickname -> {
              // Navigates by raw action id instead of through UserInfoFragmentDirections, so both
              // refer to the same action id.
              nav(this, R.id.action_userInfoFragment_to_modifyNicknameFragment)
            }
          }
    }
  }

  override fun createObserver() {
    // Observing with viewLifecycleOwner stops updates once the view is destroyed, so binding is
    // not touched afterwards; each emission redraws both avatar and nickname.
    appDataViewModel.userInfo.observe(viewLifecycleOwner) {
      // A null photo is replaced rather than passed on, and the default avatar serves as both the
      // placeholder and the error image.
      binding.ivPhoto.loadOval(
          it.photo ?: "",
          placeHolder = R.drawable.ic_default_photo,
          error = R.drawable.ic_default_photo
      )
      binding.tvNickname.text = it.nickname ?: "未设置"
    }

    // Each result message from the photo request is toasted; the avatar itself is redrawn by the
    // userInfo observer, not here.
    viewModel.modifyPhotoLiveData.observe(viewLifecycleOwner) {
      toast(it)
    }
  }
}
