/*
 * Maps each recommendation kind to a fixed string code, which is exposed through the type
 * property.
 */
package com.melnemex.core.domain.model.recommendation

enum class RecommendationTypes(val type: String) {
    PURCHASE("purchase_recommendations"),
    RELATED("related_products"),
    SUBSCRIPTION("consumer_try_subscription"),
    FIT_CLASS("consumer_suggest_class")
}
