/*
 * Single-method contract that each analytics backend implements to receive tracked events.
 */
package com.melnemex.core.analytics.v2

interface AnalyticsTrackerComponent {
    fun <E : AnalyticsEvent> trackEvent(event: E)
}
