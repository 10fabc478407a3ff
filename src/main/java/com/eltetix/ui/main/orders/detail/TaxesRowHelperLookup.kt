/*
 * Builds a deferred lookup of TaxesRowHelper from Koin through the given component, passing on the
 * qualifier and parameters.
 */
package com.eltetix.ui.main.orders.detail

import android.content.ComponentCallbacks
import com.melnemex.core.data.mapper.TaxesRowHelper
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@Suppress("FunctionName")
fun TaxesRowHelperLookup(
    callbacks: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?
): () -> TaxesRowHelper {
    // Each call of the lambda resolves again.
    return { callbacks.getKoin().get<TaxesRowHelper>(qualifier, parameters) }
}
