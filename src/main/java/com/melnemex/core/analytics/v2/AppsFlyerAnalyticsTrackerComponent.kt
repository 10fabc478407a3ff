/*
 * Forwards only AppsFlyerEvent instances to AppsFlyer and ignores all other events. It removes
 * email keys from the parameters before sending.
 */
package com.melnemex.core.analytics.v2

import android.content.Context
import com.appsflyer.AppsFlyerLib

class AppsFlyerAnalyticsTrackerComponent(
    private val appsFlyer: AppsFlyerLib,
    private val context: Context
) : AnalyticsTrackerComponent {
    override fun <E : AnalyticsEvent> trackEvent(event: E) {
        if (event !is AppsFlyerEvent) return
        appsFlyer.trackEvent(context, event.name, parametersCleanedForGDPR(event.parameters))
    }

    private fun parametersCleanedForGDPR(parameters: Map<String, Any>): Map<String, Any> {
        // Matching is exact and case-sensitive: "email" and "EMAIL" are removed, but a key such as
        // "Email" is kept.
        val blacklistedKeys = listOf("email", "EMAIL")
        // filter returns a new map, so the event's own parameters stay unchanged.
        return parameters.filter { it.key !in blacklistedKeys }
    }
}
