/*
 * Supplies an AnalyticsTrackerComponent on demand by resolving it from the Koin container
 * reachable through the given ComponentCallbacks, using the stored qualifier and optional
 * parameters. Each call performs a new lookup.
 */
package com.eltetix.ui.main.subscriptions

import android.content.ComponentCallbacks
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AnalyticsTrackerInjector(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?,
                               private val parameters: (() -> ParametersHolder)?) : (() -> AnalyticsTrackerComponent) {
    override fun invoke(): AnalyticsTrackerComponent {
        return callbacks.getKoin().get(qualifier, parameters)
    }
}
