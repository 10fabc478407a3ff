/*
 * Fetches IsPSD2Enabled from the component's Koin container each time it is invoked, using the
 * stored qualifier and parameters.
 */
package com.eltetix.ui.main.shop.checkout

import com.melnemex.core.payments.IsPSD2Enabled
import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class IsPSD2EnabledLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> IsPSD2Enabled {
    /**
     * Nothing is cached between calls.
     */
    override fun invoke() = component.getKoin().get<IsPSD2Enabled>(qualifier, parameters)
}
