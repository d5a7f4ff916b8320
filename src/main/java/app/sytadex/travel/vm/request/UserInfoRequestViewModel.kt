/*
 * Uploads a local image as a multipart form to the set-photo endpoint and hands the returned
 * string to observers through modifyPhotoLiveData.
 */
package app.sytadex.travel.vm.request

import androidx.lifecycle.MutableLiveData
import app.sytadex.commonlibrary.ext.launch
import app.sytadex.commonlibrary.vm.BaseViewModel
import app.sytadex.netlibrary.config.RequestConfig
import app.sytadex.netlibrary.parse.LpParser
import java.io.File
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class UserInfoRequestViewModel : BaseViewModel() {
    val modifyPhotoLiveData by lazy { MutableLiveData<String>() }

    /**
     * path is wrapped in a File and sent under the form field "file". The request runs through
     * launch with a config tagged modifyPhoto that shows a loading message.
     */
    fun modifyPhoto(path: String) {
        launch({
            val url = RxHttp.postForm("/api/user/setPhoto")
                .addFile("file", File(path))
                .toParser(object : LpParser<String>() {})
                .await()
            // Set only after await yields a parsed result.
            modifyPhotoLiveData.value = url
        }, RequestConfig().setTag("modifyPhoto").loadingMessage("修改中...").isShowLoading(true))
    }
}
