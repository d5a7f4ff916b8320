/*
 * Builder for a contact popup that lists phone numbers and offers an online chat entry. The
 * RecyclerView is configured once in init, setData supplies the ContactPhone rows later, and
 * tapping a row passes its phone string to the click callback. Tapping the online entry requests
 * storage and camera permissions and, only if all are granted, opens the customer-service chat
 * tagged with the current user's id. Both the online entry and the close icon end in autoDismiss.
 */
package app.sytadex.travel.widget.dialog

import android.Manifest
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.sytadex.baselibrary.action.AnimAction
import app.sytadex.baselibrary.dialog.BaseDialog
import app.sytadex.travel.R
import app.sytadex.travel.data.bean.ContactPhone
import app.sytadex.travel.vm.AppDataViewModel
import app.sytadex.travel.widget.BoldTextView
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.meiqia.meiqiasdk.imageloader.MQGlideImageLoader4
import com.meiqia.meiqiasdk.imageloader.MQImage
import com.meiqia.meiqiasdk.util.MQIntentBuilder
import com.permissionx.guolindev.PermissionX

class ContactDialog {

    class Builder(
        context: Context,
        appDataViewModel: AppDataViewModel,
        click: (String) -> Unit
    ) : BaseDialog.Builder<Builder>(context) {
        private var mAutoDismiss: Boolean = true

        private var mTitleView: TextView
        private var mTvOnline: BoldTextView
        private var mRecyclerView: RecyclerView

        init {
            setContentView(R.layout.layout_contact_ui)
            setAnimStyle(AnimAction.ANIM_SCALE)
            setGravity(Gravity.CENTER)
            setBackgroundDimAmount(0.3f)
            mTitleView = findViewById(R.id.tv_ui_title)
            mTvOnline = findViewById(R.id.tv_online)
            mRecyclerView = findViewById(R.id.recycle_view)
            mRecyclerView.linear()
            .divider {
                setDrawable(R.drawable.shape_divide_line)
                // With endVisible set, a divider is drawn after the last row as well.
                endVisible = true
            }.setup {
                addType<ContactPhone>(R.layout.item_contact_phone)

                // getModel returns the ContactPhone bound to the tapped row, so click receives
                // that row's phone.
                onClick(R.id.tv_content) {
                    click(getModel<ContactPhone>().phone)
                }
            }

            // One debounced listener serves both views. The when branches on the tapped view, and
            // the close icon skips straight to autoDismiss.
            ClickUtils.applySingleDebouncing(
                arrayOf<View>(findViewById(R.id.iv_delete), mTvOnline)
            ) { view: View? ->
                when (view) {
                    mTvOnline -> {
                        // The cast requires the dialog to be built with an AppCompatActivity
                        // context; any other context throws ClassCastException here.
                        PermissionX.init(context as AppCompatActivity)
                            .permissions(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA
                            )
                            .request { allGranted, grantedList, deniedList ->
                                if (allGranted) {
                                    // userInfo must already hold a value, or the !! throws before
                                    // the chat opens. The user's id, as a string, becomes the
                                    // customized id.
                                    val intent =
                                        MQIntentBuilder(context)
                                            .setCustomizedId(appDataViewModel.userInfo.value!!.id.toString())
                                            .build()
                                    // The image loader is installed before the chat activity
                                    // starts, so it is in place when that screen loads images.
                                    MQImage.setImageLoader(MQGlideImageLoader4())
                                    context.startActivity(intent)
                                }
                            }
                    }
                }
                // This runs right after the permission request is issued, so the dialog closes
                // without waiting for the permission result.
                autoDismiss()
            }
        }

        fun setTitle(id: Int) = setTitle(StringUtils.getString(id))
        fun setTitle(text: CharSequence?) = apply {
            mTitleView.text = text
        }

        /**
         * Hands datas to the list as its models; an empty list leaves the dialog with no rows.
         */
        fun setData(datas: List<ContactPhone>?) = apply { mRecyclerView.setModels(datas) }

        private fun autoDismiss() {
            if (mAutoDismiss) {
                dismiss()
            }
        }
    }
}
