/*
 * Logs the name and raw parameters of every event at info level, whatever its type.
 */
package com.melnemex.core.analytics.v2

import com.melnemex.generic.util.KLog

class LoggerTrackerComponent : AnalyticsTrackerComponent {
    override fun <E : AnalyticsEvent> trackEvent(event: E) {
        KLog.i("${event.name}: ${event.parameters}")
    }
}
