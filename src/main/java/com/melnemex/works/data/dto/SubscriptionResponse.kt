package com.melnemex.works.data.dto

/**
 * Response object for a subscription
 */
data class SubscriptionResponse(
    val id: String,
    val providerId: String,
    val customerId: String,
    val subscriptionPlanId: String,
    val startDate: String,
    val subscriptionStatus: String
)
