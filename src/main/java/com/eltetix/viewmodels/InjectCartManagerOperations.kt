/*
 * Supplier that resolves a CartManagerOperationsAdapter from the root scope of the component's
 * Koin container on every invoke. The optional qualifier and parameters are passed to the lookup.
 */
package com.eltetix.viewmodels

import com.eltetix.ui.checkout.domain.service.CartManagerOperationsAdapter
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectCartManagerOperations(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : Function0<CartManagerOperationsAdapter> {
    override fun invoke(): CartManagerOperationsAdapter =
        component.getKoin()._scopeRegistry.rootScope.get(CartManagerOperationsAdapter::class, qualifier, parameters)
}
