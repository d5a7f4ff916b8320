package app.sytadex.travel.data

class LocationResult(
        //经度
        var longitude: Double,
        //纬度
        var latitude: Double,
        //毫秒参数 默认为0
        val systemMills: Long = 0,
        //地址
        var name: String?)
