/*
 * Base class for agenda recommendations; subclasses get an analytics tracker, which Koin resolves
 * lazily on first access.
 */
package com.eltetix.ui.recommendations.presentation

import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import org.koin.core.KoinComponent
import org.koin.core.inject

abstract class FitAgendaRecommendation<T, D> : AgendaRecommendation<T, D>, KoinComponent {
    protected val analyticsTracker: AnalyticsTrackerComponent by inject()
}
