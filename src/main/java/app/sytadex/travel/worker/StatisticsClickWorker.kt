/*
 * Reports one feature click to the server as background work. The caller puts one of the
 * companion's type codes under CLICK_TYPE in the input data. doWork then posts that code as a form
 * field and parses the reply with StatisticsClickParser.
 */
package app.sytadex.travel.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class StatisticsClickWorker(appContext: Context, workerParameters: WorkerParameters) : CoroutineWorker(appContext, workerParameters) {
    override suspend fun doWork(): Result {
        // The key defaults to -1 when it is absent. In that case no request is sent, yet the work
        // still returns success.
        val clickType = inputData.getInt(CLICK_TYPE, -1)
        if (clickType != -1)
            RxHttp.postForm("/api/functionClickNo/add")
                .add("type", clickType)
                .toParser<Any>(StatisticsClickParser()).await()
        return Result.success()
    }

    companion object {
        const val CLICK_CAR = 1
        const val CLICK_ZOO = 2
        const val CLICK_GUIDE = 3
        const val CLICK_EAT = 4
        const val CLICK_OPP = 5
        const val CLICK_TYPE = "click_type"
        const val CLICK_HOME_EAT = 6
        const val CLICK_HOME_LIVE = 7
        const val CLICK_HOME_TRAVEL = 8
        const val CLICK_HOME_ENJOY = 9
        const val CLICK_HOME_BUY = 10
    }
}
