/*
 * Defines the analytics events for the subscription detail screen. Each event carries the selected
 * plan's name under the "Subscription" key.
 */
package com.eltetix.ui.subscription.data.analytics

import com.melnemex.core.analytics.v2.AppsFlyerEvent
import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent
import com.eltetix.ui.subscription.domain.model.SubscriptionPlan

/**
 * `plan` is a plain constructor parameter, not a property, so each event keeps only the plan's
 * name inside `parameters`. No subclass overrides that default.
 */
sealed class SubscriptionDetailsEvents(
    override val name: String,
    plan: SubscriptionPlan,
    override val parameters: Map<String, Any> = mapOf(
        "Subscription" to plan.name
    )
) : SegmentAndFirebaseEvent {

    class ActionSelectSubscriptionPlan(plan: SubscriptionPlan) : SubscriptionDetailsEvents(
        name = "ACTION_SELECT_SUBSCRIPTION_PLAN",
        plan = plan,
    )

    /**
     * This is the only event in this file that also implements `AppsFlyerEvent`.
     */
    class NavigationViewSubscriptionDetail(
        plan: SubscriptionPlan
    ) : SubscriptionDetailsEvents(
        name = "NAVIGATION_VIEW_SUBSCRIPTION_DETAIL",
        plan = plan,
    ), AppsFlyerEvent

    class ActionClickSubscriptionFaq(
        plan: SubscriptionPlan
    ) : SubscriptionDetailsEvents(
        name = "ACTION_CLICK_SUBSCRIPTION_FAQ",
        plan = plan,
    )
}
