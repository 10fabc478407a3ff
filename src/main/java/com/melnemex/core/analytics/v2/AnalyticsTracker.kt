/*
 * Sends each event to every injected component in list order. When analytics logging is enabled,
 * it first writes the event's string() form to the debug log.
 */
package com.melnemex.core.analytics.v2

import android.util.Log
import com.melnemex.generic.util.LogStatus
import javax.inject.Inject

class AnalyticsTracker @Inject constructor(private val components: List<AnalyticsTrackerComponent>) :
    AnalyticsTrackerComponent {
    override fun <E : AnalyticsEvent> trackEvent(event: E) {
        if (LogStatus.Analytics.isLogEnabled()) Log.d(LogStatus.Analytics.tag, event.string())
        // Each component checks the event type itself, so one event can reach several backends or
        // none.
        components.forEach { it.trackEvent(event) }
    }
}
