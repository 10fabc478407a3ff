/*
 * Contract for loading rating options for a locale, with failure returned as a Left value, and for
 * sending an order's score with chosen options and an optional comment.
 */
package com.eltetix.ui.alerts.newrateservice.domain

import arrow.core.Either
import com.melnemex.core.domain.model.newmodel.LocaleTag

interface ServiceRatingRepository {

    suspend fun getRatingOptions(locale: LocaleTag): Either<Throwable, List<ServiceRatingOption>>

    suspend fun sendServiceRating(
        orderId: String,
        score: Int,
        ratings: List<ServiceRatingOption>,
        comment: String?,
    )
}
