/*
 * Sends only SegmentEvent instances to Segment. It builds Properties from the event's parameters
 * and adds the customer id when a customer is logged in, plus a fixed Android channel.
 */
package com.melnemex.core.analytics.v2

import com.melnemex.core.analytics.AnalyticsManager
import com.segment.analytics.Analytics
import com.segment.analytics.Properties

class SegmentAnalyticsTrackerComponent(private val segmentAnalytics: Analytics) :
    AnalyticsTrackerComponent {
    companion object {
        const val CUSTOMER_ID = "Distinct Id"
    }

    override fun <E : AnalyticsEvent> trackEvent(event: E) {
        if (event !is SegmentEvent) return
        // paramProperties builds a new object on each read, so the puts below do not change the
        // event.
        val trackParams: Properties = event.paramProperties
        if (AnalyticsManager.isCustomerLogged()) trackParams.put(CUSTOMER_ID, AnalyticsManager.customerId)
        // These keys are put after the event parameters, so they replace any "Channel" or
        // "Distinct Id" value the event supplied.
        trackParams.put("Channel", "Android")
        segmentAnalytics.track(event.name, trackParams)
    }
}
