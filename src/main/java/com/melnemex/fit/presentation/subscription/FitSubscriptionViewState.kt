/*
 * Models the states a subscription screen can show: Loading before data arrives, then Loaded with
 * price, provider details, an opening state and the user's subscription state; being sealed, a
 * when over these types can be exhaustive.
 */
package com.melnemex.fit.presentation.subscription

import com.melnemex.core.domain.model.misc.Taxes
import org.joda.time.LocalDate

sealed class FitSubscriptionViewState {

    object Loading : FitSubscriptionViewState()

    /**
     * Both previous prices and the taxes are nullable, so code reading them must handle their
     * absence.
     */
    data class Loaded(
        val price: Double,
        val previousPrice: Double?,
        val providerId: String,
        val providerName: String,
        val providerAddress: String,
        val providerPhone: String,
        val openingViewState: OpeningViewState,
        val userSubscriptionViewState: UserSubscriptionViewState,
        val showTaxes: Boolean,
        val isExemptFromTaxes: Boolean,
        val previousPriceWithoutVat: Double?,
        val taxes: Taxes?
    ) : FitSubscriptionViewState()

    sealed class OpeningViewState {

        object Open : OpeningViewState()

        data class PreOpening(val preOpeningDiscount: Int) : OpeningViewState()

    }

    /**
     * Each variant carries only its own case's data, and every field in it is nullable.
     */
    sealed class UserSubscriptionViewState {
        data class WithoutSubscription(val paymentMethodText: String?) : UserSubscriptionViewState()
        data class WithSubscription(val renewalDate: LocalDate?) : UserSubscriptionViewState()
        data class WithSubscriptionPendingCancel(val endDate: LocalDate?) : UserSubscriptionViewState()
        data class WithSubscriptionError(val subscriptionId: String?, val paymentMethod: String?) :
            UserSubscriptionViewState()
    }

}
