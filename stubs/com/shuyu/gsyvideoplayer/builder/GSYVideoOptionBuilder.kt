// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry here serves: collects a video's options
// and sets them up on a player.
package com.shuyu.gsyvideoplayer.builder

import android.view.View
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class GSYVideoOptionBuilder {

    private var thumbImageView: View? = null
    private var url: String? = null
    private var callBack: GSYSampleCallBack? = null

    fun setThumbImageView(view: View) = apply { thumbImageView = view }

    fun setUrl(url: String?) = apply { this.url = url }

    /** This stand-in always streams; play-and-cache is not done (the app asks for none). */
    fun setCacheWithPlay(cacheWithPlay: Boolean) = this

    /** This stand-in never turns the screen (the app asks it not to). */
    fun setNeedOrientationUtils(needOrientationUtils: Boolean) = this

    fun setVideoAllCallBack(callBack: GSYSampleCallBack) = apply { this.callBack = callBack }

    fun build(player: StandardGSYVideoPlayer) {
        thumbImageView?.let { player.setThumbImageView(it) }
        player.setVideoAllCallBack(callBack)
        player.setUp(url)
    }
}
