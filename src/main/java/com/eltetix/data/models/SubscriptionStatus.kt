/*
 * Wraps a single non-null SubscriptionStatusCode in a data class.
 */
package com.eltetix.data.models

data class SubscriptionStatus(
    val code: SubscriptionStatusCode
)
