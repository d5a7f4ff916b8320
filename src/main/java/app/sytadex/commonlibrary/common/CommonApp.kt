/*
 * Base Application of the app: records itself as the global appContext before subclasses run
 * their own start-up.
 */
package app.sytadex.commonlibrary.common

import android.app.Application
import app.sytadex.commonlibrary.ext.appContext

open class CommonApp : Application() {

    override fun onCreate() {
        super.onCreate()
        appContext = this
    }
}
