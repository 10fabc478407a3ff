/*
 * Adapts the rating HTTP API to the domain repository. Option fetches return an Either: left holds
 * any thrown error, right holds the list. A rating is mapped to a request body and sent, and
 * callers never see the outcome.
 */
package com.eltetix.ui.alerts.newrateservice.data

import arrow.core.Either
import com.melnemex.core.domain.model.newmodel.LocaleTag
import com.eltetix.ui.alerts.newrateservice.domain.ServiceRatingOption
import com.eltetix.ui.alerts.newrateservice.domain.ServiceRatingRepository

class NetworkServiceRatingRepository(
    private val apiService: ServiceRatingApiService
) : ServiceRatingRepository {
    override suspend fun getRatingOptions(locale: LocaleTag): Either<Throwable, List<ServiceRatingOption>> =
        Either.catch { apiService.getAllServiceRatingOptions(locale.toString()) }

    override suspend fun sendServiceRating(
        orderId: String,
        score: Int,
        ratings: List<ServiceRatingOption>,
        comment: String?
    ) {
        // Only the id of each chosen option is sent to the server.
        val optionsIds = ratings.map { it.id }
        val request = SendServiceRatingRequest(score, comment, optionsIds)
        // Errors from the request are caught and discarded.
        Either.catch { apiService.sendServiceRating(orderId, request) }
    }
}
