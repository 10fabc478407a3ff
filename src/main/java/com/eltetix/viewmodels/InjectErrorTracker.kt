/*
 * Supplier that resolves an ErrorTrackerComponent from the root scope of the component's Koin
 * container on every invoke. The optional qualifier and parameters are passed to the lookup.
 */
package com.eltetix.viewmodels

import com.melnemex.core.analytics.error.ErrorTrackerComponent
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectErrorTracker(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : Function0<ErrorTrackerComponent> {
    override fun invoke(): ErrorTrackerComponent =
        component.getKoin()._scopeRegistry.rootScope.get(ErrorTrackerComponent::class, qualifier, parameters)
}
