/*
 * Holds the event names, the parameter keys and the list-to-codes mapping that the recommendation
 * analytics events share.
 */
@file:JvmName("RecommendationsAnalyticsEventKt")

package com.eltetix.ui.recommendations.presentation.analytics

import com.melnemex.core.domain.model.recommendation.RecommendationResponseItem

internal const val NAVIGATION_VIEW_RECOMMENDATION = "NAVIGATION_VIEW_RECOMMENDATION"

internal const val ACTION_CLICK_RECOMMENDATION = "ACTION_CLICK_RECOMMENDATION"

internal const val RECOMMENDATION_CONTENT = "recommendationContent"
const val RECOMMENDATION_TYPES = "recommendationTypes"
const val RECOMMENDATION_TYPE = "recommendationType"

/**
 * Example: items whose first global codes are X, none and Y, with types A, A and B, give codes [X,
 * Y] and types [A, B], each list in the order the values first appear.
 */
internal fun mapper(recommendations: List<RecommendationResponseItem>): RecommendationCodeType {
    return RecommendationCodeType(
        recommendationCodes = recommendations.mapNotNull {
            it.recommendationItems?.firstOrNull()?.globalCode
        },
        recommendationTypes = recommendations.mapNotNull { it.recommendationType?.recommendationTypeCode }
            .toSet().toList()
    )
}
