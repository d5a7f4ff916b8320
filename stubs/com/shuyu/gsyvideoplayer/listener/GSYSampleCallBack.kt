// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry here serves: the player's event
// callback; override what you need.
package com.shuyu.gsyvideoplayer.listener

open class GSYSampleCallBack {

    /** The player starts preparing the video at [url]. */
    open fun onStartPrepared(url: String?, vararg objects: Any?) {
    }

    /** The video at [url] is ready and starts playing. */
    open fun onPrepared(url: String?, vararg objects: Any?) {
    }
}
