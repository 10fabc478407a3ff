/*
 * Detects when the whole app leaves or re-enters the foreground by counting activities that are
 * started and not yet stopped. A start raises the count and reports a return only when the app was
 * marked as background, so the first start never fires it. A stop that brings the count to zero
 * marks the app as background and reports it once.
 */
package com.eltetix.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import java.lang.ref.WeakReference

class AppForegroundStateListener constructor(val listener: AppForegroundListener) :
    Application.ActivityLifecycleCallbacks {

    private var isInBackground = false
    /**
     * Despite its name, holds the number of currently started activities.
     */
    private var stopCounter = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {
        stopCounter++
        if (isInBackground) {
            isInBackground = false
            listener.appReturnsForeground()
        }

        if (activity is AppCompatActivity)
            // Reports each started compat activity as the new top, held weakly so the listener
            // does not keep it alive.
            listener.activityCompatTopChange(WeakReference(activity))

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {
        stopCounter--
        if (stopCounter == 0 && !isInBackground) {
            isInBackground = true
            listener.appGoesBackground(activity)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    /**
     * Two callbacks default to no-ops; only the top-change callback must be implemented.
     */
    interface AppForegroundListener {
        fun appReturnsForeground() {

        }

        fun appGoesBackground(activity: Activity) {

        }

        fun activityCompatTopChange(activityWeakReference: WeakReference<AppCompatActivity>)
    }
}
