/*
 * Shows the signed-in user's profile screen, where each tappable row either opens another
 * destination or asks MineRequestViewModel for data. initView sets up one debounced click handler
 * that first sends logged-out users to the login screen, then acts on whichever view was tapped.
 * Contact and attention taps only start a request; their dialogs appear later from the LiveData
 * observers registered in createObserver. The attention dialog's action loads the image with
 * Glide, asks for storage permissions through PermissionX and saves the bitmap to the photo album.
 */
package app.sytadex.travel.fragment.main

import android.Manifest
import android.graphics.Bitmap
import android.os.Bundle
import app.sytadex.netlibrary.constant.UrlConstant
import app.sytadex.travel.R
import app.sytadex.travel.databinding.FragmentMineBinding
import app.sytadex.travel.ext.nav
import app.sytadex.travel.fragment.WebFragmentArgs
import app.sytadex.travel.fragment.base.LisperFragment
import app.sytadex.travel.fragment.order.OrderFragmentArgs
import app.sytadex.travel.vm.request.MineRequestViewModel
import app.sytadex.travel.widget.dialog.AttentionDialog
import app.sytadex.travel.widget.dialog.ContactDialog
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PhoneUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.permissionx.guolindev.PermissionX

/**
 * The type parameters make viewModel a MineRequestViewModel and binding a FragmentMineBinding,
 * both used below.
 */
class MineFragment : LisperFragment<MineRequestViewModel, FragmentMineBinding>() {


    companion object {
        @JvmStatic
        fun getInstance(): MineFragment {
            return MineFragment()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_mine

    override fun initView(savedInstanceState: Bundle?) {
        // Gives the layout's data binding the shared appDataViewModel, which is separate from the
        // fragment's own viewModel.
        binding.vm = appDataViewModel
        // One lambda serves all listed views, and each view ignores repeat taps inside the
        // debounce window, so a quick double tap causes a single navigation or request.
        ClickUtils.applySingleDebouncing(
            arrayOf(
                binding.tvAbout,
                binding.tvSystem,
                binding.tvAbout,
                binding.tvConcat,
                binding.tvAttention,
                binding.tvUnused,
                binding.tvComplete,
                binding.ivPhoto,
                binding.tvName,
                binding.tvMobile,
                binding.tvCar
            )
        ) {
            /**
             * 登录检查
             */
            if (!isLogin()) {
                // Every listed view passes through this check, so a logged-out tap on any row,
                // even settings or about, opens login instead.
                nav(R.id.action_mainFragment_to_loginFragment)
                return@applySingleDebouncing
            }
            when {
                // tvUnused and tvComplete open the same order destination and differ only in the
                // OrderFragmentArgs value, 0 here and 1 below.
                it == binding.tvUnused -> {
                    nav(R.id.action_mainFragment_to_orderFragment,
                        OrderFragmentArgs(0).toBundle()
                    )
                }
                it == binding.tvComplete -> {
                    nav(R.id.action_mainFragment_to_orderFragment,
                        OrderFragmentArgs(1).toBundle()
                    )
                }
                it == binding.tvSystem -> {
                    nav(R.id.action_mainFragment_to_settingFragment)
                }
                it == binding.tvAbout -> {
                    // Hands the web screen the localized title and a URL made of
                    // UrlConstant.baseUrl plus the about-us path.
                    nav(R.id.action_mainFragment_to_webFragment,
                        WebFragmentArgs(
                     getString(R.string.about_us),
                        UrlConstant.baseUrl + "/api/aboutUs/detail" ).toBundle()
                    )
                }
                // The avatar, name and mobile number all lead to the user info screen.
                it == binding.ivPhoto || it == binding.tvName || it == binding.tvMobile -> {
                    nav(R.id.action_mainFragment_to_userInfoFragment)
                }
                it == binding.tvConcat -> {
                    // Only starts the request; the contactLiveData observer in createObserver
                    // shows the dialog when data arrives.
                    viewModel.getContact()
                }
                it == binding.tvAttention -> {
                    // Only starts the request; the attentionLiveData observer shows the dialog
                    // with the returned image.
                    viewModel.getAttention()
                }
                it == binding.tvCar -> {
                    nav(R.id.action_mainFragment_to_parkFragment)
                }
            }
        }
    }


    override fun createObserver() {
        appDataViewModel.userInfo.observe(viewLifecycleOwner) {
            // Masks the characters at indexes 3 to 6, so 13812345678 becomes 138****5678; a null
            // mobile leaves the text null.
            binding.tvMobile.text =
                it.mobile?.replaceRange(3, 7, "****")
        }
        viewModel.contactLiveData.observe(viewLifecycleOwner) {
            // Each emission builds and shows a new ContactDialog, titled with concat_us and filled
            // with the emitted data; its callback goes through PhoneUtils.dial.
            ContactDialog.Builder(requireActivity(), appDataViewModel, { PhoneUtils.dial(it) })
                .setTitle(getString(R.string.concat_us))
                .setData(it)
                .create().show()
        }

        viewModel.attentionLiveData.observe(viewLifecycleOwner) {
            // The dialog's callback loads the image again through Glide as a Bitmap, so the save
            // works on decoded pixels rather than on the displayed view.
            AttentionDialog.Builder(requireActivity(), {
                //保存图片逻辑
                Glide.with(requireActivity())
                    .asBitmap()
                    .load(it)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?,
                        ) {
                            // Permissions are requested only once the bitmap is ready, so a load
                            // that never completes never prompts the user.
                            PermissionX.init(this@MineFragment)
                                .permissions(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA
                                )
                                .onExplainRequestReason { scope, deniedList ->
                                    val message = "应用保存图片需要您同意以下权限才能正常使用"
                                    // Shows the explanation with allow and deny buttons for the
                                    // permissions that are still denied, and lets the user grant
                                    // them from there.
                                    scope.showRequestReasonDialog(deniedList, message, "允许", "拒绝")
                                }
                                .request { allGranted, grantedList, deniedList ->
                                    if (allGranted || deniedList.all { p -> p == Manifest.permission.CAMERA }) {
                                        //保存到相册
                                        if (ImageUtils.save2Album(
                                                resource,
                                                Bitmap.CompressFormat.PNG,
                                                true
                                            ) != null
                                        ) {
                                            // Reached when every permission is granted, or when
                                            // CAMERA is the only denied one; a non-null result
                                            // from save2Album means the album write succeeded.
                                            toast("保存到相册")
                                        } else {
                                            // A null result from save2Album means the write
                                            // failed; when a storage permission is denied, neither
                                            // toast appears.
                                            toast("保存失败")
                                        }
                                    }
                                }
                        }
                    })
            })
                .setTitle(R.string.attention_us)
                .setImage(it)
                .create()
                .show()
        }
    }
}
