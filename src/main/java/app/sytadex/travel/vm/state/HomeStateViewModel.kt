/*
 * Drives a notice that hides itself after a countdown. startCount shows the notice when hasNew is
 * true, then a viewModelScope coroutine on the IO dispatcher lowers count once a second and posts
 * false to isShowNotice at zero.
 */
package app.sytadex.travel.vm.state

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeStateViewModel : ViewModel() {

    companion object {
        const val TIME_SUM = 180
    }

    val noticeText = ObservableField<String>("")

    val isShowNotice by lazy { MutableLiveData<Boolean>() }

    /**
     * Kept across calls and reset only when hasNew is true, so a call without news resumes from
     * what remains.
     */
    private var count: Int = TIME_SUM

    private var countJob: Job? = null

    fun startCount(hasNew: Boolean) {
        if (hasNew) {
            isShowNotice.value = true
            count = TIME_SUM
        }
        // Cancelling the old job keeps only one countdown running, and a cancelled job never posts
        // false.
        countJob?.cancel()
        countJob = viewModelScope.launch {
            //开启子线程
            withContext(Dispatchers.IO) {
                //执行倒计时
                while (count > 0) {
                    // count is decremented before each delay, so from 180 the notice hides after
                    // about 180 seconds. If count is already 0, false is posted at once.
                    count--
                    delay(1000)
                }
                //倒计时执行完成，刷新UI
                if (count == 0)
                    // postValue is used because this runs off the main thread.
                    isShowNotice.postValue(false)
            }
        }
    }

}
