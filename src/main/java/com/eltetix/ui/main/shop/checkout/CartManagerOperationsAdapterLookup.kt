/*
 * Fetches a CartManagerOperationsAdapter from the component's Koin container on every invoke, so
 * it can serve as a deferred dependency producer.
 */
package com.eltetix.ui.main.shop.checkout

import com.eltetix.ui.checkout.domain.service.CartManagerOperationsAdapter
import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class CartManagerOperationsAdapterLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> CartManagerOperationsAdapter {
    /**
     * Nothing is cached here, and the qualifier and parameters are passed through exactly as
     * stored.
     */
    override fun invoke() = component.getKoin().get<CartManagerOperationsAdapter>(qualifier, parameters)
}
