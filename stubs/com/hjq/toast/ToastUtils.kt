// Stand-in for ToastUtils (com.hjq.toast), which no registry here serves: shows texts as android.widget.Toast on the
// main thread, a new text replacing the one still showing.
package com.hjq.toast

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes

object ToastUtils {

    private var application: Application? = null
    private var toast: Toast? = null
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }

    @JvmStatic
    fun show(text: CharSequence?) {
        val app = checkInit()
        if (text.isNullOrEmpty()) return
        val action = Runnable {
            toast?.cancel()
            toast = Toast.makeText(app, text, Toast.LENGTH_SHORT).also { it.show() }
        }
        if (Looper.myLooper() == Looper.getMainLooper()) action.run() else handler.post(action)
    }

    @JvmStatic
    fun show(@StringRes id: Int) {
        show(checkInit().getText(id))
    }

    private fun checkInit(): Application =
        application ?: throw IllegalStateException("ToastUtils.init(application) has not been called")
}
