/*
 * Base view model of every page. launch / launchView report the request state through
 * loadingChange, and the page bases observe it: loading carries the loading message while a
 * request runs and null once it ends, so a re-created page sees the current state. The other
 * events are delivered once, so a re-created page does not repeat an old error.
 */
package app.sytadex.commonlibrary.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import java.util.concurrent.atomic.AtomicBoolean

open class BaseViewModel : ViewModel() {

    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    class UiLoadingChange {
        /**
         * 加载框: 非空为显示（内容为提示文字），null为关闭
         */
        val loading = MutableLiveData<String?>()

        /**
         * 请求出错的提示
         */
        val errorMsg = SingleLiveEvent<String>()

        /**
         * 页面请求出错
         */
        val errorView = SingleLiveEvent<String>()

        /**
         * 页面没有数据
         */
        val empty = SingleLiveEvent<Unit>()
    }

    /**
     * 只分发一次的事件
     */
    class SingleLiveEvent<T> : MutableLiveData<T>() {
        private val pending = AtomicBoolean(false)

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            super.observe(owner) {
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(it)
                }
            }
        }

        override fun setValue(value: T?) {
            pending.set(true)
            super.setValue(value)
        }
    }
}
