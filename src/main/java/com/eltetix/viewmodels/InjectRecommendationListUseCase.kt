/*
 * Supplier that resolves a GetRecommendationListUseCase from the root scope of the component's
 * Koin container each time it is invoked. The lookup uses the given qualifier and parameters.
 */
package com.eltetix.viewmodels

import com.eltetix.ui.jeffmain.domain.usecase.GetRecommendationListUseCase
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectRecommendationListUseCase(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : Function0<GetRecommendationListUseCase> {
    override fun invoke(): GetRecommendationListUseCase =
        component.getKoin()._scopeRegistry.rootScope.get(GetRecommendationListUseCase::class, qualifier, parameters)
}
