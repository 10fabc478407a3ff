/*
 * Immutable record tying a customer and a provider to a plan and its status.
 */
package com.melnemex.works.domain.model

data class Subscription(
    val id: String,
    val providerId: String,
    val customerId: String,
    val subscriptionPlanId: String,
    val subscriptionStatus: SubscriptionStatus
)
