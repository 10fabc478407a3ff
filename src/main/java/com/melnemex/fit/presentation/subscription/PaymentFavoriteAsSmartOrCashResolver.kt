/*
 * Resolves the GetPaymentPaymentFavoriteAsSmartOrCash dependency from Koin each time it is
 * invoked, using the stored qualifier and parameters.
 */
package com.melnemex.fit.presentation.subscription

import com.melnemex.core.payments.GetPaymentPaymentFavoriteAsSmartOrCash
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PaymentFavoriteAsSmartOrCashResolver(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {
    // Resolves the dependency from Koin's root scope
    override fun invoke(): Any {
        // The result is typed as Any, so callers must cast it to the type they need.
        return component.getKoin()
            ._scopeRegistry
            .rootScope
            .get<Any>(GetPaymentPaymentFavoriteAsSmartOrCash::class, qualifier, parameters)
    }
}
