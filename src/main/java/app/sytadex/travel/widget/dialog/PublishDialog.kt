/*
 * Builds a bottom sheet with two publish choices, album and video, each shown as an icon plus a
 * label, and a close icon. The constructor inflates the layout, looks up the five views and routes
 * all their clicks through one debounced handler. That handler first runs autoDismiss and then the
 * matching optional callback, so a null callback just closes the sheet.
 */
package app.sytadex.travel.widget.dialog

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import app.sytadex.baselibrary.action.AnimAction
import app.sytadex.baselibrary.dialog.BaseDialog
import app.sytadex.travel.R
import com.blankj.utilcode.util.ClickUtils

/**
 * @ProjectName: Travel
 */
class PublishDialog {

    class Builder constructor(
        context: Context,
        albumClick: (() -> Unit)? = null,
        videoClick: (() -> Unit)? = null
    ) : BaseDialog.Builder<Builder>(context) {

        /**
         * Never changed here, so every click closes the sheet.
         */
        private var mAutoDismiss = true
        private lateinit var ivClose: ImageView
        private lateinit var ivAlbum: ImageView
        private lateinit var ivVideo: ImageView
        private lateinit var tvAlbum: TextView
        private lateinit var tvVideo: TextView

        init {
            setContentView(R.layout.layout_publish_ui)
            setAnimStyle(AnimAction.ANIM_BOTTOM)
            setGravity(Gravity.BOTTOM)
            setBackgroundDimAmount(0.3f)
            ivClose = findViewById(R.id.iv_close)
            ivAlbum = findViewById(R.id.iv_album)
            ivVideo = findViewById(R.id.iv_video)
            tvVideo = findViewById(R.id.tv_video)
            tvAlbum = findViewById(R.id.tv_album)

            // Global debouncing shares one cool-down across all five views, so a quick second tap
            // on another option is dropped instead of firing a second callback.
            ClickUtils.applyGlobalDebouncing(
                arrayOf(
                    ivClose,
                    ivAlbum,
                    ivVideo,
                    tvAlbum,
                    tvVideo
                )
            ) {
                when (it) {
                    ivClose -> {
                        autoDismiss()
                    }
                    // Icon and label of one option share a branch, so tapping either gives the
                    // same result.
                    ivAlbum, tvAlbum -> {
                        autoDismiss()
                        albumClick?.invoke()
                    }
                    ivVideo, tvVideo -> {
                        autoDismiss()
                        videoClick?.invoke()
                    }
                }
            }

        }

        /**
         * 自动关闭弹窗
         */
        private fun autoDismiss() {
            if (mAutoDismiss) {
                dismiss()
            }
        }

    }
}
