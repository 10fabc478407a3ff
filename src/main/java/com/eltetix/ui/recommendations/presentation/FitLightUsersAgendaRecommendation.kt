/*
 * Builds a fixed recommendation that sends the user to the ShowFit target, with no payload and
 * no-op callbacks. All strings are read from resources once at construction, so the getters return
 * cached values.
 */
package com.eltetix.ui.recommendations.presentation

import android.content.Context
import com.melnemex.R

/**
 * The Context is used only while the object is built and is not kept, so the texts stay as they
 * were when the object was constructed.
 */
class FitLightUsersAgendaRecommendation(context: Context) : FitAgendaRecommendation<Unit, Unit>() {
    private val title: String = context.getString(R.string.agenda_recommendation_fit_title)
    private val content: RecommendationContent = RecommendationContent(
        context.getString(R.string.agenda_recommendation_fit_body),
        emptyList(),
        emptyList()
    )
    private val navigationTitle: String = context.getString(R.string.agenda_recommendation_fit_action)
    private val navigation: RecommendationNavigation = ShowFit
    private val data: Unit = Unit
    /**
     * These three hooks are empty lambdas, so running them does nothing for this card.
     */
    private val preNavigationProcess: () -> Unit = {}
    private val onShown: () -> Unit = {}
    private val onClick: () -> Unit = {}

    override fun getTitle(): String {
        return title
    }

    override fun getContent(): RecommendationContent {
        return content
    }

    override fun getNavigationTitle(): String {
        return navigationTitle
    }

    override fun getNavigation(): RecommendationNavigation {
        return navigation
    }

    override fun getData(): Unit {
        return data
    }

    override fun getPreNavigationProcess(): () -> Unit {
        return preNavigationProcess
    }

    override fun getOnShown(): () -> Unit {
        return onShown
    }

    override fun getOnClick(): () -> Unit {
        return onClick
    }

    /**
     * Stateless singleton used as the navigation target returned by getNavigation.
     */
    object ShowFit : RecommendationNavigation
}
