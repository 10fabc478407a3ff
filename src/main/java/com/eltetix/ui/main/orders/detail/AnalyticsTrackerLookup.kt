/*
 * Builds a deferred lookup of AnalyticsTrackerComponent from Koin, keyed by the given qualifier
 * and parameters.
 */
package com.eltetix.ui.main.orders.detail

import android.content.ComponentCallbacks
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@Suppress("FunctionName")
fun AnalyticsTrackerLookup(
    callbacks: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?
): () -> AnalyticsTrackerComponent {
    // Nothing is resolved until the returned lambda runs, and each call asks Koin again.
    return { callbacks.getKoin().get<AnalyticsTrackerComponent>(qualifier, parameters) }
}
