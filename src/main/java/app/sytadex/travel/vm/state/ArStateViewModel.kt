/*
 * Holds AR screen state: four tab flags with only the first set, and two parallel four-entry
 * lists, texts and tips. The first entries of those lists seed the bound text and functionTip
 * fields.
 */
package app.sytadex.travel.vm.state

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.sytadex.travel.R

class ArStateViewModel : ViewModel() {

    var firstTab = MutableLiveData<Boolean>(true)
    var secondTab = MutableLiveData<Boolean>(false)
    var thirdTab = MutableLiveData<Boolean>(false)
    var fourthTab = MutableLiveData<Boolean>(false)

    /**
     * Built from one seed entry plus three adds, giving four entries in the same order as tips.
     */
    val texts = mutableListOf("开始使用AR导航").apply {
        add("开始使用AR寻车")
        add("开始使用AR餐厅")
        add("开始使用AR动物园")
    }

    val text: ObservableField<String> = ObservableField(texts.first())

    /**
     * The bound icon starts at ic_ar_next_location.
     */
    val imageResId: ObservableField<Int> = ObservableField(R.mipmap.ic_ar_next_location)


    val tips = mutableListOf("AR导航导览\n请在汉武楼船，鹊桥区域内使用该功能").apply {
        add("AR停车\n请在景区停车场区域内使用该功能")
        add("AR餐厅\n请在云汉商业街内，扫描店铺门头")
        add("AR动物园\n请在丰草长林区域内使用该功能")
    }

    val functionTip: ObservableField<String> = ObservableField(tips.first())

}
