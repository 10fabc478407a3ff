/*
 * Holds the inputs of a recommendation request; every field is required and none may be null.
 */
package com.melnemex.core.domain.model.recommendation

data class GetRecommendationBody(
    val countryCode: String,
    val products: List<ProductCode>,
    val locale: String,
    val providers: List<Provider>,
    val recommendationTypes: List<String>
)
