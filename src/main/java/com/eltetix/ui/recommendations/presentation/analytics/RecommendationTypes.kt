/*
 * Maps each recommendation source to the string sent in analytics events.
 */
package com.eltetix.ui.recommendations.presentation.analytics

enum class RecommendationTypes(val type: String) {
    RECOMMENDATION_TYPE_RELATED("related_products"),
    RECOMMENDATION_TYPE_AGENDA("purchase_recommendations")
}
