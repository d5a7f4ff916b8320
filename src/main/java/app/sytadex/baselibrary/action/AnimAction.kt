/*
 * Window animation styles that dialogs pass to BaseDialog.Builder.setAnimStyle.
 */
package app.sytadex.baselibrary.action

import app.sytadex.travel.R

object AnimAction {

    /**
     * 缩放动画
     */
    val ANIM_SCALE = R.style.ScaleAnimStyle

    /**
     * 底部弹出动画
     */
    val ANIM_BOTTOM = R.style.BottomAnimStyle
}
