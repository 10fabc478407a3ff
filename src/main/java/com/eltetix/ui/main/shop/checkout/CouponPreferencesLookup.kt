/*
 * Fetches CouponPreferences from the component's Koin container each time it is invoked, using the
 * stored qualifier and parameters.
 */
package com.eltetix.ui.main.shop.checkout

import com.melnemex.core.payments.CouponPreferences
import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class CouponPreferencesLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> CouponPreferences {
    /**
     * The lookup is repeated on every call.
     */
    override fun invoke() = component.getKoin().get<CouponPreferences>(qualifier, parameters)
}
