package app.sytadex.travel.data.bean

/**
 * 封装店点和对应的位置信息
 */
class MarketBean(val lnglats: List<MyLngLat>, val index: Int) {
}
