/*
 * Describes an agenda recommendation card: its display text, navigation target, payload D,
 * callbacks, and pre-navigation work that returns T.
 */
package com.eltetix.ui.recommendations.presentation

interface AgendaRecommendation<T, D> {
    fun getTitle(): String
    fun getContent(): RecommendationContent
    fun getNavigationTitle(): String
    fun getNavigation(): RecommendationNavigation
    fun getData(): D
    fun getPreNavigationProcess(): () -> T
    fun getOnShown(): () -> Unit
    fun getOnClick(): () -> Unit
}
