/*
 * Holds a single compile-time constant for network cache storage.
 */
package app.sytadex.netlibrary.constant

object NetCacheConstant {

    const val NET_CACHE_PATH: String = "lp_net_cache" //网络缓存根目录名称

}
