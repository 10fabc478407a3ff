/*
 * Resolves a CheckServiceEmergencyForCountry instance from Koin's root scope each time it is
 * invoked, passing along the optional qualifier and parameter definition given at construction.
 */
package com.eltetix.ui.main.shop.checkout

import android.content.ComponentCallbacks
import com.eltetix.ui.alerts.covid.CheckServiceEmergencyForCountry
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CheckServiceEmergencyForCountryProvider(private val callbacks: ComponentCallbacks,
                                              private val qualifier: Qualifier?, private val function: ParametersDefinition?)
    : () -> Any? {
    override fun invoke(): Any? {
        // The result is typed Any?, so callers must cast it.
        return callbacks.getKoin()._scopeRegistry.rootScope.get<Any?>(CheckServiceEmergencyForCountry::class, qualifier, function)
    }
}
