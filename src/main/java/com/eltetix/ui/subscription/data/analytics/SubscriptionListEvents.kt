/*
 * Defines the analytics events for the subscription list screen. Only the screen-view event takes
 * a value and also implements `AppsFlyerEvent`.
 */
package com.eltetix.ui.subscription.data.analytics

import com.melnemex.core.analytics.v2.AppsFlyerEvent
import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent

sealed class SubscriptionListEvents(
    override val name: String,
    override val parameters: Map<String, Any> = emptyMap(),
) : SegmentAndFirebaseEvent {

    /**
     * As a data class, two instances are equal when `hasSubscription` matches; the flag is sent
     * under "active_subscription".
     */
    data class NavigationViewSubscription(
        val hasSubscription: Boolean
    ) : SubscriptionListEvents(
        name = "NAVIGATION_VIEW_SUBSCRIPTION",
        parameters = mapOf("active_subscription" to hasSubscription),
    ), AppsFlyerEvent

    /**
     * This event takes no parameters, so it uses the default empty map.
     */
    object ActionClickSubscriptionPlan : SubscriptionListEvents("ACTION_CLICK_SUBSCRIPTION_PLAN")
}
