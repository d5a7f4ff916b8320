/*
 * Sends two form POST requests from a view model and publishes their parsed results through lazily
 * created LiveData. getTabs fetches the comment tab list, parses it with TabsParser and posts it
 * to tabsLiveData. publish reads content, picked media and tab selections from a
 * PublishStateViewModel, builds one form with an optional "files" part and a comma-joined tab id
 * field, then posts the PublishCommentParser result to resultLiveData. Both requests run through
 * launch; publish also passes a RequestConfig that turns on a loading indicator.
 */
package app.sytadex.travel.vm.request

import androidx.lifecycle.MutableLiveData
import app.sytadex.commonlibrary.ext.launch
import app.sytadex.commonlibrary.vm.BaseViewModel
import app.sytadex.netlibrary.config.RequestConfig
import app.sytadex.travel.data.bean.CommentTab
import app.sytadex.travel.ext.pickedPath
import app.sytadex.travel.vm.state.PublishStateViewModel
import com.blankj.utilcode.util.StringUtils
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class PublishRequestViewModel : BaseViewModel() {

    /**
     * 标签列表 LiveData
     */
    val tabsLiveData by lazy {
        MutableLiveData<List<CommentTab>>()
    }

    /**
     * 发布评论结果
     */
    val resultLiveData by lazy {
        MutableLiveData<Any>()
    }

    /**
     * 获取标签列表
     */
    fun getTabs() {
        // No RequestConfig is passed here, so unlike publish this request asks for no loading
        // message.
        launch({
            val result = RxHttp.postForm("/api/scenicSpotTab/list")
                .toParser(TabsParser())
                .await()
            tabsLiveData.value = result
        })
    }

    /**
     * 发布评论
     */
    fun publish(publishStateViewModel: PublishStateViewModel) {
        // The config passed at the end of this launch turns on loading with the message "提交中"
        // while the request runs.
        launch({
            val postForm = RxHttp.postForm("/api/comment/add")
                .add("content", publishStateViewModel.content.get())

            if (publishStateViewModel.picMedia.size > 0) {
                val files = arrayListOf<File>()
                publishStateViewModel.picMedia.map {
                    // Only LocalMedia entries become files; any other element type in picMedia is
                    // silently skipped.
                    if (it is LocalMedia) {
                        // Videos use androidQToPath when it is non-empty and fall back to path;
                        // every other mime type uses pickedPath.
                        if (PictureMimeType.isHasVideo(it.mimeType)) {
                            files.add(
                                File(
                                    if (StringUtils.isEmpty(it.androidQToPath)) it.path else it.androidQToPath
                                )
                            )
                        } else {
                            files.add(File(it.pickedPath))
                        }
                    }
                }
                // The files part is omitted when no entry was converted, for example when picMedia
                // holds only non-LocalMedia items.
                if (files.size > 0) {
                    postForm.addFiles("files", files)
                }
            }

            // Selected tab ids are joined with commas, so selected ids 3 and 7 build "3,7,", which
            // is then trimmed to "3,7".
            val builder = StringBuilder()
            publishStateViewModel.commentTabs.map {
                if (it.select) builder.append(it.id).append(",")
            }
            // When no tab is selected the builder stays empty and scenicSpotTabIds is not sent.
            if (builder.isNotEmpty()) {
                // drop the trailing comma
                val id = builder.toString().substring(0, builder.length - 1)
                postForm.add("scenicSpotTabIds", id)
            }
            val result = postForm.toParser(PublishCommentParser()).await()
            resultLiveData.value = result
        }, RequestConfig().loadingMessage("提交中").isShowLoading(true))
    }

}
