/*
 * A card's text block, with lists of image URLs and subtitles.
 */
package com.eltetix.ui.recommendations.presentation

data class RecommendationContent(
    val title: String,
    val imageUrls: List<String>,
    val subtitles: List<String>
)
