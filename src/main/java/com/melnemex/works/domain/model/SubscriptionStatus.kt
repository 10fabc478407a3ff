/*
 * Closed set of values a Subscription's status can take.
 */
package com.melnemex.works.domain.model

enum class SubscriptionStatus {
    ACTIVE, PAYMENT_ERROR, UNKNOWN
}
