/*
 * Names the recommendation navigation kinds; each constant's type string equals its own name.
 */
package com.melnemex.core.domain.model.recommendation

enum class RecommendationNavigationType(val type: String) {
    VERTICAL_MENU("VERTICAL_MENU"),
    BUY_FIT_SUBSCRIPTION("BUY_FIT_SUBSCRIPTION")
}
