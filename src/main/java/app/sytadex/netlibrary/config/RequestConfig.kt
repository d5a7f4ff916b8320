/*
 * Holds per-request options (a tag, whether to show a loading indicator, and its message) through
 * setters that return the same instance so calls can be chained.
 */
package app.sytadex.netlibrary.config

class RequestConfig {
    var tag:String=""

    var showLoading=true

    var loadingMessage=""

    fun setTag(tag:String) : RequestConfig {
        this.tag=tag
        return this
    }

    fun setTag_2(tag:String) = setTag(tag)

    fun isShowLoading(isShow:Boolean):RequestConfig{
        this.showLoading=isShow
        return this
    }

    fun loadingMessage(msg:String):RequestConfig{
        this.loadingMessage=msg
        return this
    }

}
