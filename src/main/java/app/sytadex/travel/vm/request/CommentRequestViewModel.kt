/*
 * Fetches one page of comments with a form POST, either all comments or only choicest ones. It
 * publishes the page as a PageList whose flag marks the last page.
 */
package app.sytadex.travel.vm.request

import androidx.lifecycle.MutableLiveData
import app.sytadex.commonlibrary.ext.launchView
import app.sytadex.commonlibrary.vm.BaseViewModel
import app.sytadex.netlibrary.parse.LpParser
import app.sytadex.netlibrary.response.PageList
import app.sytadex.travel.data.bean.Comment
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class CommentRequestViewModel : BaseViewModel() {
    val commentLiveData by lazy { MutableLiveData<PageList<Comment>>() }
    /**
     * Example: a page of 12 items sets the flag true and a page of 20 sets it false. When the
     * total is a multiple of 20, one more request returns an empty page.
     */
    fun getComments(type: Int, pageNumber: Int) {
        launchView({
            // For Comment.ALL the choicest field is null, otherwise "true"; the page size of 20
            // must match the short-page check below.
            val result = RxHttp.postForm("/api/comment/list")
                .add("pageNumber", pageNumber)
                .add("pageSize", 20)
                .add("choicest",if (type == Comment.ALL) null else "true")
                .toParser(object : LpParser<List<Comment>>() {})
                .await()
            // A short page means there are no more comments to load
            commentLiveData.value = PageList(result,result.size < 20)
        })
    }
}
