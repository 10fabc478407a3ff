/*
 * Pairs a subscription plan with whether the list currently shows it as chosen.
 */
package com.melnemex.works.presentation.subscription

import com.melnemex.works.domain.model.SubscriptionPlan

data class SelectableSubscriptionPlan(
    val subscriptionPlan: SubscriptionPlan,
    val isSelected: Boolean,
)
