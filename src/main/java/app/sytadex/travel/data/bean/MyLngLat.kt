package app.sytadex.travel.data.bean

/**
 * 经纬度封装Bean
 */
data class MyLngLat(val lat: String, val lng: String) {
}
