package com.melnemex.works.data.dto

/**
 * Request object to subscribe to a plan
 */
data class SubscriptionRequest(
    val customerId: String,
    val providerId: String,
    val subscriptionPlanId: String
)
