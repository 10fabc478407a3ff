/*
 * Implements the favorite-payment-type use case by reading straight from the injected
 * PaymentPreferences instance.
 */
package com.melnemex.core.payments.domain.use_case

import com.melnemex.core.payments.PaymentPreferences

class GetFavoritePaymentTypeUseCaseImpl(
    val paymentPreferences: PaymentPreferences,
) : GetFavoritePaymentTypeUseCase {

    /**
     * Reads the property on every call, so callers always see the current stored preference rather
     * than a snapshot.
     */
    override fun invoke(): PaymentPreferences.PaymentType = paymentPreferences.paymentFavorite

}
