/*
 * Fetches an ErrorTrackerComponent from the component's Koin container each time it is invoked.
 */
package com.eltetix.ui.main.shop.checkout

import com.melnemex.core.analytics.error.ErrorTrackerComponent
import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class ErrorTrackerComponentLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> ErrorTrackerComponent {
    /**
     * The parameters lambda is only held, not called, when this object is built.
     */
    override fun invoke() = component.getKoin().get<ErrorTrackerComponent>(qualifier, parameters)
}
