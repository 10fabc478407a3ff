/*
 * Holds one recommendation response entry that groups items; every field is nullable and defaults
 * to null, so absent data stays null.
 */
package com.melnemex.core.domain.model.recommendation

data class RecommendationResponseItem(
    val id: String? = null,
    val index: Int? = null,
    val recommendationItems: List<RecommendationItem>? = null,
    val recommendationType: RecommendationType? = null,
    val related: Related? = null
)
