/*
 * Fetches a GetRestrictedPaymentMethod from the component's Koin container each time it is
 * invoked, using the stored qualifier and parameters.
 */
package com.eltetix.ui.main.shop.checkout

import com.melnemex.core.payments.GetRestrictedPaymentMethod
import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class GetRestrictedPaymentMethodLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> GetRestrictedPaymentMethod {
    /**
     * A null qualifier selects the unqualified definition.
     */
    override fun invoke() = component.getKoin().get<GetRestrictedPaymentMethod>(qualifier, parameters)
}
