/*
 * Fetches a CheckServiceEmergencyForCountry from the component's Koin container on every invoke,
 * so it can serve as a deferred dependency producer.
 */
package com.eltetix.ui.main.shop.checkout

import com.eltetix.ui.alerts.covid.CheckServiceEmergencyForCountry
import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class CheckServiceEmergencyForCountryLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> CheckServiceEmergencyForCountry {
    /**
     * The lookup runs only when invoked, so the definition must be registered by then.
     */
    override fun invoke() = component.getKoin().get<CheckServiceEmergencyForCountry>(qualifier, parameters)
}
