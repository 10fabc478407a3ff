/*
 * Supplier that resolves an AnalyticsTrackerComponent from the root scope of the component's Koin
 * container each time it is invoked. The lookup uses the given qualifier and parameters.
 */
package com.eltetix.viewmodels

import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectAnalyticsTracker(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : Function0<AnalyticsTrackerComponent> {
    override fun invoke(): AnalyticsTrackerComponent =
        component.getKoin()._scopeRegistry.rootScope.get(AnalyticsTrackerComponent::class, qualifier, parameters)
}
