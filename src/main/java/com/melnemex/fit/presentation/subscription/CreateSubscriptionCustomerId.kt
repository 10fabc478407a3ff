/*
 * Maps a Customer to its id when creating a subscription.
 */
package com.melnemex.fit.presentation.subscription

import com.melnemex.core.domain.model.misc.customer.Customer

internal object CreateSubscriptionCustomerId : (Customer) -> String {
    override fun invoke(customer: Customer) = customer.id
}
