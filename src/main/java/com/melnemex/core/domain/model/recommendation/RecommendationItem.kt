/*
 * Describes one recommended entry; every field is nullable and defaults to null, so any subset may
 * be present, and it keeps a price and a final price separately.
 */
package com.melnemex.core.domain.model.recommendation

data class RecommendationItem(
    val code: String? = null,
    val finalPrice: Double? = null,
    val id: String? = null,
    val imageUri: String? = null,
    val title: String? = null,
    val price: Double? = null,
    val priceType: String? = null,
    val vertical: String? = null,
    val discount: String? = null,
    val detail: String? = null,
    val globalCode: String? = null
)
