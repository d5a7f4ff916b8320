// Stand-in for the Meiqia chat SDK (com.meiqia.meiqiasdk), which no registry here serves: the chat's Glide image
// loader; there is no chat screen here to load images for.
package com.meiqia.meiqiasdk.imageloader

class MQGlideImageLoader4
