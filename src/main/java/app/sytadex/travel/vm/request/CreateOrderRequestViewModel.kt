/*
 * Loads and submits data for online booking. getPageData first fetches the saved reservation
 * persons, then the bookable dates for a given time, labels the first three dates and publishes
 * both lists through LiveData. commitData reads the user's choices from a
 * CreateOrderStateViewModel and posts them as a booking with price fixed at "0", showing a loading
 * message while the request runs. The reply is exposed unchanged through resultLiveData.
 */
package app.sytadex.travel.vm.request

import androidx.lifecycle.MutableLiveData
import app.sytadex.commonlibrary.ext.launch
import app.sytadex.commonlibrary.vm.BaseViewModel
import app.sytadex.netlibrary.config.RequestConfig
import app.sytadex.netlibrary.parse.LpParser
import app.sytadex.travel.data.bean.CreateBook
import app.sytadex.travel.data.bean.CreateHistory
import app.sytadex.travel.vm.state.CreateOrderStateViewModel
import com.blankj.utilcode.util.TimeUtils
import rxhttp.async
import rxhttp.onErrorReturnItem
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 功能描述: 在线预约数据loading
 */
class CreateOrderRequestViewModel : BaseViewModel() {
    val historyLiveData: MutableLiveData<List<CreateHistory>> by lazy { MutableLiveData<List<CreateHistory>>() }
    val bookLiveData: MutableLiveData<List<CreateBook>> by lazy { MutableLiveData<List<CreateBook>>() }
    val resultLiveData: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
    fun getPageData(time: String?) {
        launch(
            {
                // A failed person-list request becomes an empty list, so the date request still
                // runs. Awaiting this before async2 is created makes the two requests run one
                // after the other.
                val async = RxHttp.postForm("/api/book/reservationPersonList")
                    .toParser(object : LpParser<List<CreateHistory>>() {})
                    .onErrorReturnItem(ArrayList<CreateHistory>()).async(this@launch)
                historyLiveData.value = async.await()
                val async2 = RxHttp.postForm("/api/book/bookDateTime").add("time", time)
                    .toParser(object : LpParser<List<CreateBook>>() {}).async(this@launch)
                // This request has no fallback, so if it fails the await throws and bookLiveData
                // is not set.
                val bookList = async2.await()
                // label the first three days: today, tomorrow, then the weekday
                bookList.mapIndexed { index, createBook ->
                    when (index) {
                        0 -> createBook.todayText = "今天"
                        1 -> createBook.todayText = "明天"
                        2 -> createBook.todayText =
                            TimeUtils.getChineseWeek(createBook.date + " 00:00:00")
                    }
                    createBook
                }
                bookLiveData.value = bookList
            }

        )


    }

    fun commitData(createOrderStateViewModel: CreateOrderStateViewModel) {
        launch(
            {
                // Every field is read from the state holders when this runs, so the user's
                // selections must already be stored there.
                val rxHttp = RxHttp.postForm("/api/book/book")
                    .add("time", createOrderStateViewModel.selectTime.get())
                    .add("num", createOrderStateViewModel.selectNumber.get())
                    .add("username", createOrderStateViewModel.username.get())
                    .add("phone", createOrderStateViewModel.mobile.get())
                    .add("idNo", createOrderStateViewModel.idCard.get())
                    .add("price", "0")
                    .add("date", createOrderStateViewModel.selectDate.get())
                val data =
                    rxHttp.toParser(object : LpParser<Any>() {}).await()
                resultLiveData.value = data
            }, config = RequestConfig().isShowLoading(true).loadingMessage("提交中")
        )
    }
}
