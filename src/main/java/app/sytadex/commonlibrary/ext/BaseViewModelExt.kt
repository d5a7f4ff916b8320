/*
 * Coroutine request helpers for view models. Both run the block in viewModelScope (main thread)
 * and report through BaseViewModel.loadingChange. launch shows the loading dialog when the given
 * config asks for it and reports a failure as an error message; launchView drives the page state
 * instead: a failure becomes the error view, and a reply without data (the parser hands back null,
 * which fails as soon as the list is used) becomes the empty view.
 */
package app.sytadex.commonlibrary.ext

import androidx.lifecycle.viewModelScope
import app.sytadex.commonlibrary.vm.BaseViewModel
import app.sytadex.netlibrary.config.RequestConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 发起请求，不显示加载框
 */
fun BaseViewModel.launch(block: suspend CoroutineScope.() -> Unit) {
    launch(block, RequestConfig().isShowLoading(false))
}

/**
 * 发起请求
 * @param config 是否显示加载框及其文字
 */
fun BaseViewModel.launch(block: suspend CoroutineScope.() -> Unit, config: RequestConfig) {
    viewModelScope.launch {
        if (config.showLoading) {
            loadingChange.loading.value = config.loadingMessage
        }
        try {
            block()
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            loadingChange.errorMsg.value = e.getErrorMsg()
        } finally {
            if (config.showLoading) {
                loadingChange.loading.value = null
            }
        }
    }
}

/**
 * 发起页面请求，结果反映到页面状态（出错/空数据）
 */
fun BaseViewModel.launchView(block: suspend CoroutineScope.() -> Unit) {
    viewModelScope.launch {
        try {
            block()
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            if (e is NullPointerException) {
                loadingChange.empty.value = Unit
            } else {
                loadingChange.errorView.value = e.getErrorMsg()
            }
        }
    }
}
