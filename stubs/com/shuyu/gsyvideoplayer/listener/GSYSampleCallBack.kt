// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry here serves: the player's event
// callback; override what you need.
package com.shuyu.gsyvideoplayer.listener

open class GSYSampleCallBack {

    /** The video at [url] is ready and starts playing. */
    open fun onPrepared(url: String?, vararg objects: Any?) {
    }
}
