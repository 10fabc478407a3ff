/*
 * Enumerates subscription creation failures as singletons; sealing lets a when match every case
 * without an else.
 */
package com.melnemex.works.domain

sealed class CreateSubscriptionException : WorksException {
    object InvalidCustomerException : CreateSubscriptionException()

    object InvalidCustomerPaymentMethodException : CreateSubscriptionException()

    object ExistingActiveSubscriptionForCustomerException : CreateSubscriptionException()
}
