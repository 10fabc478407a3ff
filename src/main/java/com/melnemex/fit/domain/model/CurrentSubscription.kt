/*
 * Carries the user's current subscription: id, price, status, an error flag and optional renewal
 * date, taxes and provider.
 */
package com.melnemex.fit.domain.model

import com.melnemex.core.domain.model.fit.FitSubscriptionStatus
import com.melnemex.core.domain.model.misc.Identifier
import com.melnemex.core.domain.model.misc.Taxes
import com.melnemex.core.domain.model.misc.subscription.Provider

data class CurrentSubscription(
    override val id: String,
    val renewalDate: String?,
    val hasError: Boolean,
    val price: Float,
    val status: FitSubscriptionStatus,
    val taxes: Taxes?,
    val provider: Provider?
) : Identifier
