/*
 * Converts an active-subscription response into CurrentSubscription, copying the fields across,
 * with the status text resolved to an enum.
 */
package com.melnemex.fit.data.mappers

import com.melnemex.core.domain.model.fit.FitSubscriptionStatus
import com.melnemex.core.domain.model.misc.subscription.SubscriptionActiveResponse
import com.melnemex.fit.domain.model.CurrentSubscription

internal interface CurrentSubscriptionApiMapper {

    fun SubscriptionActiveResponse.toCurrentSubscription(): CurrentSubscription {
        return CurrentSubscription(
            id = id,
            renewalDate = renewalDate,
            hasError = paymentErrorCode,
            price = price,
            status = FitSubscriptionStatus.values().find {
                // The name must match a constant exactly, case included; any other text becomes
                // UNKNOWN instead of throwing.
                it.name == status
            } ?: FitSubscriptionStatus.UNKNOWN,
            taxes = taxes,
            provider = provider
        )
    }
}
