/*
 * Contract for list items, each supplying the card variant to render.
 */
package com.melnemex.core.ds.organism

import com.melnemex.core.ds.molecules.recommendation.RecommendationCardVariant

interface Recommendation {
    val recommendationCardVariant: RecommendationCardVariant
}
