/*
 * Holds one recommendation's display and pricing data; every field is nullable and defaults to
 * null, so callers may supply any subset.
 */
package com.melnemex.core.domain.model.recommendation

data class RecommendationType(
    val description: String? = null,
    val descriptionKey: String? = null,
    val navigationType: String? = null,
    val recommendationTypeCode: String? = null,
    val callToAction: String? = null,
    val iconUri: String? = null,
    val imageUri: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val price: Double? = null
)
