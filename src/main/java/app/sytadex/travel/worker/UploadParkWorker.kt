/*
 * Uploads a parking spot as background work. The file named by the "path" input, together with
 * lat, lng and name, is posted as one multipart form and parsed by UploadParkParser.
 */
package app.sytadex.travel.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.io.File
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class UploadParkWorker(appContext: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(appContext, workerParameters) {
    override suspend fun doWork(): Result {
        // Both coordinates fall back to 0 when their keys are absent.
        val lat = inputData.getFloat("lat", 0f)
        val lng = inputData.getFloat("lng", 0f)
        // "path" must be present in the input data, because the !! below throws before any request
        // is made.
        val filePath = inputData.getString("path")
        val filename = inputData.getString("name")
        RxHttp.postForm("/api/parking/add")
            .addFile("file", File(filePath!!))
            .add("lat", lat)
            .add("lng", lng)
            .add("name", filename)
            .toParser<Any>(UploadParkParser())
            .await()
        return Result.success()
    }
}
