package app.sytadex.travel.data.bean

/**
 * 地图菜单Bean
 */
class MapMenu(val resId:Int, val strId:Int) {
}
