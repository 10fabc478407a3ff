/*
 * Translates subscription status strings into SubscriptionStatus values.
 */
package com.melnemex.works.data.mapper

import com.melnemex.works.domain.model.SubscriptionStatus

interface SubscriptionStatusMapper {

    fun String.toSubscriptionStatus(): SubscriptionStatus {
        // Only exact "ACTIVE" and "RENEWAL_ERROR_PAYMENT" are recognised; anything else, other
        // casings included, maps to UNKNOWN.
        return when (this) {
            "ACTIVE" -> SubscriptionStatus.ACTIVE
            "RENEWAL_ERROR_PAYMENT" -> SubscriptionStatus.PAYMENT_ERROR
            else -> SubscriptionStatus.UNKNOWN
        }
    }

}
