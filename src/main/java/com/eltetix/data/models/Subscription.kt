/*
 * Describes a customer subscription in which every property is nullable and defaults to null, so
 * callers can build an instance from any subset of values by name.
 */
package com.eltetix.data.models

class Subscription(
    val id: String? = null,
    val start: String? = null,
    val end: String? = null,
    val price: Double? = null,
    val customerId: String? = null,
    val subscriptionProducts: List<SubscriptionProduct>? = null,
    val subscriptionType: SubscriptionType? = null,
    val subscriptionStatus: SubscriptionStatus? = null,
    val subscriptionError: SubscriptionError? = null,
    val subscriptionPeriods: List<SubscriptionPeriod>? = null,
    val countryCode: String? = null
) {
    /**
     * Lists every property except subscriptionProducts and subscriptionError, so those two never
     * appear in the string.
     */
    override fun toString(): String {
        return "Subscription(id=$id, start=$start, end=$end, price=$price, customerId=$customerId, subscriptionType=$subscriptionType, subscriptionStatus=$subscriptionStatus, subscriptionPeriods=$subscriptionPeriods, countryCode=$countryCode)"
    }
}
