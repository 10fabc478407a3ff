/*
 * Registers the checkout domain singletons in a Koin module. The CartStateHolder and CartManager
 * values are exposed as they are, and both adapters are built once with get(), so they share the
 * same cart state holder. The other dependencies are resolved from the rest of the Koin graph.
 */
package com.eltetix.ui.checkout.domain

import com.eltetix.managers.CartManager
import com.eltetix.ui.checkout.domain.service.CartManagerOperationsAdapter
import com.eltetix.ui.checkout.domain.service.CartStateHolder
import com.eltetix.ui.checkout.domain.service.CheckoutFastDeliveryAdapter
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val checkoutDomainModule = module {
    single { CartStateHolder }
    single { CartManager }
    single {
        CartManagerOperationsAdapter(
            context = androidContext(),
            cartStateHolder = get(),
            cartManager = get()
        )
    }
    single {
       CheckoutFastDeliveryAdapter(
            fastDeliveryIsActiveUseCase = get(),
            deliveryPricesUseCase = get(),
            cartStateHolder = get(),
            userSession = get()
        )
    }
}
