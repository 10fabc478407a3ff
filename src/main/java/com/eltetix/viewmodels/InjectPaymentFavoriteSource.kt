/*
 * Supplier that resolves a GetPaymentPaymentFavoriteAsSmartOrCash from the Koin root scope on
 * every invoke. The lookup passes along the qualifier and parameters it was built with.
 */
package com.eltetix.viewmodels

import com.melnemex.core.payments.GetPaymentPaymentFavoriteAsSmartOrCash
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectPaymentFavoriteSource(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : Function0<GetPaymentPaymentFavoriteAsSmartOrCash> {
    override fun invoke(): GetPaymentPaymentFavoriteAsSmartOrCash =
        component.getKoin()._scopeRegistry.rootScope.get(GetPaymentPaymentFavoriteAsSmartOrCash::class, qualifier, parameters)
}
