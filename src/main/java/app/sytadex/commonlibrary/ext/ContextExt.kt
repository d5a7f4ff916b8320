/*
 * Function form of appContext for callers that ask for it as getAppContext(). It lives in its own
 * file because the property's JVM getter has the same name.
 */
package app.sytadex.commonlibrary.ext

import android.content.Context

fun getAppContext(): Context = appContext
