/*
 * Maps a Customer to its id for building a payment intent.
 */
package com.melnemex.fit.presentation.subscription

import com.melnemex.core.domain.model.misc.customer.Customer

internal object PaymentIntentCustomerId : (Customer) -> String {
    override fun invoke(customer: Customer) = customer.id
}
