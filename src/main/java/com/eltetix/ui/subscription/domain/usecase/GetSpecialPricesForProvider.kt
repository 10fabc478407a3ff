/*
 * Fetches special prices for a provider. It chooses pickup-delivery or local logistics from the
 * laundry logistics-mode flag in session preferences and passes the repository's Either result
 * through unchanged.
 */
package com.eltetix.ui.subscription.domain.usecase

import arrow.core.Either
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.provider.Provider
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.eltetix.data.models.LogisticsType
import com.eltetix.ui.subscription.domain.model.SubscriptionProductSpecialPrice
import com.eltetix.ui.subscription.domain.repository.SubscriptionPlanRepository

class GetSpecialPricesForProvider(
    private val repository: SubscriptionPlanRepository,
) {
    suspend operator fun invoke(provider: Provider): Either<Throwable, List<SubscriptionProductSpecialPrice>> {
        // The flag is read on every call, so a change to the session preference takes effect on
        // the next invocation without rebuilding this use case.
        val logisticsType = when (
            SessionPrefs.isLogisticsMode(BusinessType.LAUNDRY)
        ) {
            true -> LogisticsType.PICKUP_DELIVERY
            false -> LogisticsType.LOCAL
        }

        return repository.getSpecialPricesForProvider(
            provider = provider,
            logisticsType = logisticsType,
        )
    }
}
