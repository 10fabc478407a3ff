/*
 * Supplier that resolves IsPSD2Enabled from the root scope of the component's Koin container each
 * time it is invoked. The lookup uses the given qualifier and parameters.
 */
package com.eltetix.viewmodels

import com.melnemex.core.payments.IsPSD2Enabled
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectIsPsd2Enabled(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : Function0<IsPSD2Enabled> {
    override fun invoke(): IsPSD2Enabled =
        component.getKoin()._scopeRegistry.rootScope.get(IsPSD2Enabled::class, qualifier, parameters)
}
