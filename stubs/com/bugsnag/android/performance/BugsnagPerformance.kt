// Stand-in for Bugsnag's performance monitoring library, which no registry here serves: it holds
// only the two calls that the app makes, and records whether monitoring was started.
package com.bugsnag.android.performance

import android.content.Context

class PerformanceConfiguration private constructor(val context: Context) {
    companion object {
        fun load(context: Context) = PerformanceConfiguration(context)
    }
}

object BugsnagPerformance {
    var isStarted = false
        private set

    fun start(configuration: PerformanceConfiguration) {
        // Only sets a flag; the real call starts monitoring.
        isStarted = true
    }
}
