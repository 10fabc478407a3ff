/*
 * Contract for reading the user's favorite payment type from payment preferences.
 */
package com.melnemex.core.payments.domain.use_case

import com.melnemex.core.payments.PaymentPreferences

interface GetFavoritePaymentTypeUseCase {

    operator fun invoke(): PaymentPreferences.PaymentType


}
