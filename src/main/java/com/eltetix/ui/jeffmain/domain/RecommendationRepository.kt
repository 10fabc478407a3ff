/*
 * Contract for fetching recommendations for the session's customer across the given verticals and
 * product codes, where any failure comes back as Left(Unit) with no detail.
 */
package com.eltetix.ui.jeffmain.domain

import arrow.core.Either
import com.melnemex.core.data.domain.ProviderUserSession
import com.melnemex.core.domain.model.recommendation.RecommendationResponseItem
import com.melnemex.core.domain.session.UserSession

interface RecommendationRepository {
    suspend fun getRecommendations(
        recommendationTypes: List<String>,
        userSession: UserSession,
        globalProductCodes: List<String>,
        vertical: List<String>,
        providerUserSession: ProviderUserSession
    ): Either<Unit, List<RecommendationResponseItem>>
}
