/*
 * Groups a map screen's UI state in one ViewModel. Observable fields serve data binding, and
 * LiveData serves lifecycle-aware observers. Together they cover map image loading, location,
 * audio playback, auto-play areas, their map circles and dialog playback.
 */
package app.sytadex.travel.vm.state

import android.graphics.Bitmap

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.sytadex.travel.data.LocationResult
import app.sytadex.travel.data.bean.TravelVoice

import com.tencent.tencentmap.mapsdk.maps.model.Circle

class TravelStateViewModel : ViewModel() {

    /**
     * Starts at -1, below any zero-based index.
     */
    val selectMenuIndex = ObservableField(-1)

    //地图图片
    val mapImagePath = MutableLiveData<String?>()
    /**
     * Both image values are nullable LiveData and stay null until set.
     */
    val bitmap = MutableLiveData<Bitmap?>()
    val mapIsLoad = ObservableField(false)

    //定位是否成功
    val isLocationSuccess = ObservableField(false)

    //播放音频
    val mapVoicePath = MutableLiveData<String?>()

    //是否自动结束
    val isAutoEnd = MutableLiveData(true)

    //获取定位
    val location = MutableLiveData<LocationResult>()

    //自动播放地区
    var travelVoiceList: MutableList<TravelVoice> = arrayListOf()

    //标志地图对象
    val circlesTravelVoice: MutableList<Circle> = arrayListOf()

    //播放状态
    val playState = MutableLiveData(false)

    //是否显示对话框
    val isShowDialog: MutableLiveData<Boolean> = MutableLiveData(false)

    //对话框播放状态
    val dialogPlayState = MutableLiveData(false)

    //对话框播放路径
    val dialogPlayPath = MutableLiveData<String?>(null)

}
