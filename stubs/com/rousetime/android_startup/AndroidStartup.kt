// Stand-in for android-startup (com.rousetime.android_startup), which no registry here serves: one
// startup task; says where it runs and whether the starting thread waits for it.
package com.rousetime.android_startup

import android.content.Context

abstract class AndroidStartup<T> {

    abstract fun create(context: Context): T?

    /** true: create() runs on the thread that calls StartupManager.start(); false: on a background thread. */
    abstract fun callCreateOnMainThread(): Boolean

    /** For a background startup: true makes StartupManager.await() wait until it is done. */
    abstract fun waitOnMainThread(): Boolean
}
