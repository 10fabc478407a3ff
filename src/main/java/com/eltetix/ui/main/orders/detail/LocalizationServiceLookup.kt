/*
 * Builds a deferred lookup of LocalizationService from the Koin container reached through the
 * given component.
 */
package com.eltetix.ui.main.orders.detail

import android.content.ComponentCallbacks
import com.melnemex.library.localization.LocalizationService
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@Suppress("FunctionName")
fun LocalizationServiceLookup(
    callbacks: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?
): () -> LocalizationService {
    // Resolution happens on each invocation, using the qualifier and parameters captured here.
    return { callbacks.getKoin().get<LocalizationService>(qualifier, parameters) }
}
