/*
 * Implements the subscription plan repository by pure delegation to the network datasource. It
 * turns domain objects into the plain strings the datasource expects: provider.id and
 * logisticsType.realName. It returns the datasource's Either unchanged, with Throwable on the
 * failure side.
 */
package com.eltetix.ui.subscription.data.repository

import arrow.core.Either

import com.melnemex.core.domain.model.misc.provider.Provider
import com.eltetix.data.models.LogisticsType
import com.eltetix.ui.subscription.data.datasource.NetworkSubscriptionPlanDatasource
import com.eltetix.ui.subscription.domain.model.SubscriptionPlan
import com.eltetix.ui.subscription.domain.model.SubscriptionProductSpecialPrice
import com.eltetix.ui.subscription.domain.repository.SubscriptionPlanRepository

class DefaultSubscriptionPlanRepository(
    private val networkDatasource: NetworkSubscriptionPlanDatasource,
) : SubscriptionPlanRepository {
    /**
     * No mapping, caching or error handling is added here, so any failure comes back exactly as
     * the datasource reported it.
     */
    override suspend fun getPlansForProvider(
        provider: Provider,
        logisticsType: LogisticsType,
    ): Either<Throwable, List<SubscriptionPlan>> = networkDatasource.getPlansForProvider(
        provider.id,
        logisticsType.realName
    )

    /**
     * Takes the same two inputs as getPlansForProvider and converts them the same way.
     */
    override suspend fun getSpecialPricesForProvider(
        provider: Provider,
        logisticsType: LogisticsType,
    ): Either<Throwable, List<SubscriptionProductSpecialPrice>> = networkDatasource.getSpecialPricesForProvider(
        provider.id,
        logisticsType.realName
    )
}
