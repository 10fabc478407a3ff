/*
 * Sends only FirebaseEvent instances to Firebase Analytics, using the event name and its
 * parameters converted to a Bundle.
 */
package com.melnemex.core.analytics.v2

import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsTrackerComponent(private val firebaseAnalytics: FirebaseAnalytics) :
    AnalyticsTrackerComponent {
    override fun <E : AnalyticsEvent> trackEvent(event: E) {
        if (event !is FirebaseEvent) return
        // Parameters of types the Bundle conversion skips never reach Firebase.
        firebaseAnalytics.logEvent(event.name, event.bundledParameters)
    }
}
