/*
 * Supplier that resolves a ContextContainer from the root scope of the component's Koin container
 * each time it is invoked. The lookup uses the given qualifier and parameters.
 */
package com.eltetix.viewmodels

import com.eltetix.zzz.framework.util.ContextContainer
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectContextContainer(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : Function0<ContextContainer> {
    override fun invoke(): ContextContainer =
        component.getKoin()._scopeRegistry.rootScope.get(ContextContainer::class, qualifier, parameters)
}
