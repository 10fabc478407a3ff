/*
 * Supplier that resolves a GetPaymentPaymentFavoriteAsSmartOrCash from the root scope of the
 * component's Koin container each time it is invoked. The lookup uses the optional qualifier and
 * parameters.
 */
package com.eltetix.viewmodels

import com.melnemex.core.payments.GetPaymentPaymentFavoriteAsSmartOrCash
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectPaymentFavoriteProvider(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : Function0<GetPaymentPaymentFavoriteAsSmartOrCash> {
    override fun invoke(): GetPaymentPaymentFavoriteAsSmartOrCash =
        component.getKoin()._scopeRegistry.rootScope.get(GetPaymentPaymentFavoriteAsSmartOrCash::class, qualifier, parameters)
}
