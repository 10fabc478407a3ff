/*
 * Fetches subscription types for a provider and logistics type from SubscriptionApiService and
 * maps them into domain plans or special prices. Both public methods go through one single-entry
 * memo, so asking for plans and then special prices with the same arguments makes one network
 * call. A call with other arguments fetches again and replaces the memo. Failures come back as
 * Left, and a failed fetch leaves the memo as it was.
 */
package com.eltetix.ui.subscription.data.datasource

import arrow.core.Either
import arrow.core.Tuple3
import arrow.core.extensions.either.applicative.just
import arrow.core.extensions.either.monad.effectM
import arrow.core.flatMap
import arrow.core.left
import arrow.core.right
import com.eltetix.ui.subscription.data.dto.api.SubscriptionTypesApiResponse
import com.eltetix.ui.subscription.data.network.SubscriptionApiService
import com.eltetix.ui.subscription.domain.model.SubscriptionPlan
import com.eltetix.ui.subscription.domain.model.SubscriptionProductSpecialPrice
import com.eltetix.ui.subscription.data.mappers.SubscriptionPlanApiMapper

class NetworkSubscriptionPlanDatasource(
    private val service: SubscriptionApiService
): SubscriptionPlanApiMapper {

    /**
     * Holds the provider id, logistics type and response of the last successful fetch; null until
     * one succeeds.
     */
    internal var memoizedResponse: Tuple3<String, String, SubscriptionTypesApiResponse>? = null

    suspend fun getPlansForProvider(
        providerId: String, logisticsType: String
    ): Either<Throwable, List<SubscriptionPlan>> =
        getSubscriptionTypesFromMemoization(providerId, logisticsType)
            .flatMap { response ->
                response.toSubscriptionPlans()
            }

    suspend fun getSpecialPricesForProvider(
        providerId: String, logisticsType: String
    ): Either<Throwable, List<SubscriptionProductSpecialPrice>> =
        getSubscriptionTypesFromMemoization(providerId, logisticsType)
            .flatMap { response ->
                response.toSubscriptionProductSpecialPrices()
            }

    private fun getFromMemoization(
        providerId: String, logisticsType: String
    ): SubscriptionTypesApiResponse? {
        if(memoizedResponse == null) return null
        val (memoProvider, memoLogisticsType, memoResponse) = memoizedResponse!!
        // Both keys must match, so the same provider with a different logistics type counts as a
        // miss.
        if(memoProvider != providerId || memoLogisticsType != logisticsType) return null
        return memoResponse
    }

    // Uses the memoized response when provider and logistics type match, otherwise fetches and memoizes it.
    private suspend fun getSubscriptionTypesFromMemoization(
        providerId: String, logisticsType: String
    ): Either<Throwable, SubscriptionTypesApiResponse> =
        getFromMemoization(providerId, logisticsType)?.just()
        ?: Either.catch {
            service.subscriptionTypesByProvider(providerId, logisticsType, "Android")
        }.effectM { response ->
            try {
                // Runs only on a Right; effectM then yields the fetched response itself, not this
                // Unit.
                memoizedResponse = Tuple3(providerId, logisticsType, response)
                Unit.right()
            } catch (e: Exception) {
                e.left()
            }
        }

}
