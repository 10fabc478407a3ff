/*
 * Defines two recommendation analytics events, each with a fixed event name and a parameter map
 * built from its constructor values.
 */
package com.eltetix.ui.recommendations.presentation.analytics

import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent
import com.melnemex.core.domain.model.recommendation.RecommendationResponseItem

sealed class RecommendationsAnalyticsEvent(
    override val name: String,
    override val parameters: Map<String, Any> = emptyMap()
) : SegmentAndFirebaseEvent {

    /**
     * mapper runs twice over the same list, once for each key; the types come out deduplicated,
     * and the content holds one global code for each item that has one.
     */
    data class NavigationViewRecommendation(
        val recommendationType: RecommendationTypes,
        val recommendations: List<RecommendationResponseItem>
    ) : RecommendationsAnalyticsEvent(
        NAVIGATION_VIEW_RECOMMENDATION,
        hashMapOf(
            RECOMMENDATION_TYPE to recommendationType.type,
            RECOMMENDATION_TYPES to mapper(recommendations).recommendationTypes,
            RECOMMENDATION_CONTENT to mapper(recommendations).recommendationCodes
        )
    )

    /**
     * A click passes one id straight through under the content key, with no mapping.
     */
    data class ActionClickRecommendation(
        val recommendationType: RecommendationTypes,
        val recommendationId: String
    ) : RecommendationsAnalyticsEvent(
        ACTION_CLICK_RECOMMENDATION,
        hashMapOf(
            RECOMMENDATION_TYPE to recommendationType.type,
            RECOMMENDATION_CONTENT to recommendationId
        )
    )
}
