/*
 * Pairs a nullable error category with a nullable error code.
 */
package com.eltetix.data.models

data class SubscriptionError(
    val subscriptionErrorType: SubscriptionErrorType?,
    val subscriptionErrorCode: SubscriptionErrorCode?
)
