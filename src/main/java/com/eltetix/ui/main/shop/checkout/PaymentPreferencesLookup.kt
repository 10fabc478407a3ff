/*
 * Fetches PaymentPreferences from the component's Koin container each time it is invoked, using
 * the stored qualifier and parameters.
 */
package com.eltetix.ui.main.shop.checkout

import com.melnemex.core.payments.PaymentPreferences
import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class PaymentPreferencesLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> PaymentPreferences {
    /**
     * The lookup waits until invoke is called and is not done at construction.
     */
    override fun invoke() = component.getKoin().get<PaymentPreferences>(qualifier, parameters)
}
