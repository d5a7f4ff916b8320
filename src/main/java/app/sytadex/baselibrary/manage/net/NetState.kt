/*
 * The network state handed to BaseVmDbActivity.onNetworkStateChanged when connectivity changes.
 */
package app.sytadex.baselibrary.manage.net

class NetState(val networkType: NetworkType)

/**
 * 网络类型
 */
enum class NetworkType(val desc: String) {
    NONE("无网络"),
    WIFI("WIFI"),
    ETHERNET("以太网"),
    MOBILE("移动网络"),
    UNKNOWN("未知网络")
}
