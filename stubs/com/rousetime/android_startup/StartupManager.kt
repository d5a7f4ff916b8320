// Stand-in for android-startup (com.rousetime.android_startup), which no registry here serves: runs
// the added startups, main-thread ones on the calling thread and the others on a background
// executor; await() blocks until the background ones marked waitOnMainThread() are done.
package com.rousetime.android_startup

import android.content.Context
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

class StartupManager private constructor(
    private val context: Context,
    private val startups: List<AndroidStartup<*>>
) {

    private val awaitLatch =
        CountDownLatch(startups.count { !it.callCreateOnMainThread() && it.waitOnMainThread() })

    fun start(): StartupManager {
        // background startups are dispatched first so they run alongside the main-thread ones
        startups.filter { !it.callCreateOnMainThread() }.forEach { startup ->
            executor.execute {
                try {
                    startup.create(context)
                } finally {
                    if (startup.waitOnMainThread()) awaitLatch.countDown()
                }
            }
        }
        startups.filter { it.callCreateOnMainThread() }.forEach { it.create(context) }
        return this
    }

    fun await() {
        awaitLatch.await()
    }

    class Builder {
        private val startups = mutableListOf<AndroidStartup<*>>()

        fun addStartup(startup: AndroidStartup<*>): Builder {
            startups.add(startup)
            return this
        }

        fun build(context: Context): StartupManager = StartupManager(context.applicationContext ?: context, startups.toList())
    }

    private companion object {
        val executor = Executors.newCachedThreadPool { runnable ->
            Thread(runnable, "startup").apply { isDaemon = true }
        }
    }
}
