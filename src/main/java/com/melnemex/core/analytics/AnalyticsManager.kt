package com.melnemex.core.analytics

import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ATTRIBUTES
import com.melnemex.core.analytics.AnalyticEvent.VERTICALS

/**
 * Sends no additional data. A null vertical is passed straight to `AnalyticsManager`.
 */
fun AnalyticEvent.EVENT_ID.track(
    attributes: HashMap<EVENT_ATTRIBUTES, String>? = null,
    vertical: VERTICALS? = null
) = AnalyticsManager.trackEvent(AnalyticEvent(this, attributes), vertical)

fun AnalyticEvent.EVENT_ID.trackAdditional(
    attributes: HashMap<EVENT_ATTRIBUTES, String>? = null,
    additional: HashMap<EVENT_ATTRIBUTES, Any>? = null,
    vertical: VERTICALS? = null
) = AnalyticsManager.trackEvent(AnalyticEvent(this, attributes, additional), vertical)

// Tracks the event on the main thread once the delay has passed
fun AnalyticEvent.EVENT_ID.trackWithDelay(
    attributes: HashMap<EVENT_ATTRIBUTES, String>? = null,
    delay: Long = 5000
) {
    // The background task only schedules the post. The delay counts from when it runs, not from
    // this call.
    object : AsyncTask<Void, Void, Void>() {
        override fun doInBackground(vararg params: Void): Void? {
            Handler(
                Looper.getMainLooper()
            ).postDelayed({
                // Runs on the main thread. No vertical or additional data is passed here.
                AnalyticsManager.trackEvent(
                    AnalyticEvent(this@trackWithDelay, attributes)
                )
            }, delay)
            return null
        }
    }.execute()
}
