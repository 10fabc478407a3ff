/*
 * Supplies the injected user and provider sessions to RecommendationImplRepository, so callers
 * pass only recommendation types, global product codes and verticals.
 */
package com.eltetix.ui.jeffmain.domain.usecase

import arrow.core.Either
import com.melnemex.core.data.domain.ProviderUserSession
import com.melnemex.core.domain.model.recommendation.RecommendationResponseItem
import com.melnemex.core.domain.session.UserSession
import com.eltetix.ui.jeffmain.data.repository.RecommendationImplRepository

class GetRecommendationListUseCase(
    private val recommendationImplRepository: RecommendationImplRepository,
    private val userSession: UserSession,
    private val providerUserSession: ProviderUserSession
) { suspend operator fun invoke(recommendationTypes: List<String>,globalProductCodes: List<String>, vertical: List<String>): Either<Unit,List<RecommendationResponseItem>> {
    // The repository's Left(Unit) or result list is returned as is; the call goes to the concrete
    // RecommendationImplRepository, not the RecommendationRepository interface.
    return recommendationImplRepository.getRecommendations(recommendationTypes,userSession, globalProductCodes,vertical,providerUserSession)
} }
