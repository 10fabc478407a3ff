/*
 * Defines the analytics events for the subscription onboarding flow as singleton objects. Each
 * object is a fixed event whose name and parameters never vary, and none of them implements
 * `AppsFlyerEvent`.
 */
package com.eltetix.ui.subscription.data.analytics

import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent

/**
 * `parameters` defaults to an empty map; subclasses that need more pass their own map.
 */
sealed class SubscriptionOnboardingEvents(
    override val name: String,
    override val parameters: Map<String, Any> = emptyMap(),
) : SegmentAndFirebaseEvent {

    /**
     * Every event here except `ActionClickSubscriptionPlans` tags itself with "Vertical" set to
     * "laundry".
     */
    object ActionClickSkipSubscriptionOnboarding : SubscriptionOnboardingEvents(
        name = "ACTION_CLICK_SKIP_SUBSCRIPTION_ONBOARDING",
        parameters = mapOf("Vertical" to "laundry"),
    )
    /**
     * This event passes no map, so it reports empty parameters and has no "Vertical" tag.
     */
    object ActionClickSubscriptionPlans : SubscriptionOnboardingEvents(
        name = "ACTION_CLICK_SUBSCRIPTION_PLANS",
    )
    object NavigationViewOnboardingSubscriptionFirstStep : SubscriptionOnboardingEvents(
        name = "NAVIGATION_VIEW_ONBOARDING_SUBSCRIPTION_FIRST_STEP",
        parameters = mapOf("Vertical" to "laundry"),
    )
    object NavigationViewOnboardingSubscriptionSecondStep : SubscriptionOnboardingEvents(
        name = "NAVIGATION_VIEW_ONBOARDING_SUBSCRIPTION_SECOND_STEP",
        parameters = mapOf("Vertical" to "laundry"),
    )
    object NavigationViewOnboardingSubscriptionThirdStep : SubscriptionOnboardingEvents(
        name = "NAVIGATION_VIEW_ONBOARDING_SUBSCRIPTION_THIRD_STEP",
        parameters = mapOf("Vertical" to "laundry"),
    )
}
