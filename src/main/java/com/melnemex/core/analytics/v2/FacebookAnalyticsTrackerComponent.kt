/*
 * Routes Facebook events to AppEventsLogger and ignores all other events. Purchase events are
 * logged as purchases in the session currency, and normal events as named events with a value to
 * sum.
 */
package com.melnemex.core.analytics.v2

import com.facebook.appevents.AppEventsLogger
import com.melnemex.core.session.data.prefs.SessionPrefs

class FacebookAnalyticsTrackerComponent(private val appEventsLogger: AppEventsLogger) :
    AnalyticsTrackerComponent {

    override fun <E : AnalyticsEvent> trackEvent(event: E) {
        // when stops at the first match, so an event that implements both subtypes is logged only
        // as a purchase. A FacebookEvent that implements neither subtype does nothing.
        when (event) {
            is FacebookEvent.PurchaseEvent -> appEventsLogger.logPurchase(
                event.price,
                SessionPrefs.currency,
                event.bundledParameters
            )

            is FacebookEvent.NormalEvent -> appEventsLogger.logEvent(
                event.name,
                event.valueToSum,
                event.bundledParameters
            )
        }
    }
}
