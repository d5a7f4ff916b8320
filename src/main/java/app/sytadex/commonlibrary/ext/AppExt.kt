/*
 * The global Application, set by CommonApp.onCreate.
 */
package app.sytadex.commonlibrary.ext

import android.app.Application

/**
 * 全局上下文
 */
lateinit var appContext: Application
    internal set
