// Stand-in for the Meiqia chat SDK (com.meiqia.meiqiasdk), which no registry here serves: holds the chat's image
// loader.
package com.meiqia.meiqiasdk.imageloader

object MQImage {

    private var imageLoader: MQGlideImageLoader4? = null

    @JvmStatic
    fun setImageLoader(imageLoader: MQGlideImageLoader4) {
        this.imageLoader = imageLoader
    }
}
