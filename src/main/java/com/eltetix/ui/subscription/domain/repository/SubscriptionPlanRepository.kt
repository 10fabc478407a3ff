/*
 * Declares suspending lookups of subscription plans and of product special prices for a provider
 * under a given logistics type. Each lookup returns either a Throwable or the list, so callers
 * handle failure through the Either.
 */
package com.eltetix.ui.subscription.domain.repository

import arrow.core.Either
import com.melnemex.core.domain.model.misc.provider.Provider
import com.eltetix.data.models.LogisticsType
import com.eltetix.ui.subscription.domain.model.SubscriptionPlan
import com.eltetix.ui.subscription.domain.model.SubscriptionProductSpecialPrice

interface SubscriptionPlanRepository {
    suspend fun getPlansForProvider(
        provider: Provider,
        logisticsType: LogisticsType,
    ): Either<Throwable, List<SubscriptionPlan>>

    suspend fun getSpecialPricesForProvider(
        provider: Provider,
        logisticsType: LogisticsType,
    ): Either<Throwable, List<SubscriptionProductSpecialPrice>>
}
