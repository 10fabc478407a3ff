/*
 * Result of mapper: deduplicated type codes and global codes from first items.
 */
package com.eltetix.ui.recommendations.presentation.analytics

internal data class RecommendationCodeType(
    val recommendationCodes: List<String>,
    val recommendationTypes: List<String>
)
