/*
 * Supplier that resolves a GetLaundryProductByGlobalProductUseCase from the Koin root scope, with
 * the given qualifier and parameters, on every invoke. Whether calls share one instance depends on
 * how the definition is registered.
 */
package com.eltetix.viewmodels

import com.eltetix.ui.laundrymain.domain.usecase.GetLaundryProductByGlobalProductUseCase
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectLaundryProductByGlobalProduct(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : Function0<GetLaundryProductByGlobalProductUseCase> {
    override fun invoke(): GetLaundryProductByGlobalProductUseCase =
        component.getKoin()._scopeRegistry.rootScope.get(GetLaundryProductByGlobalProductUseCase::class, qualifier, parameters)
}
