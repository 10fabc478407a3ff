/*
 * Assembles a PurchasePriceCalculator from the subscription and product web services and the
 * shared ExceptionMessageHelper.
 */
package com.eltetix.di.modules

import com.melnemex.core.data.errors.ExceptionMessageHelper
import com.eltetix.data.network.remote.ProductService
import com.eltetix.data.network.remote.SubscriptionService
import com.eltetix.utils.PurchasePriceCalculator
import dagger.Module
import dagger.Provides

@Module
class PurchaseModule {

    @Provides
    fun providesPurchasePriceCalculator(
        subscriptionService: SubscriptionService,
        productService: ProductService,
        exceptionMessageHelper: ExceptionMessageHelper
    ): PurchasePriceCalculator {
        // Unscoped, so every injection site gets a new calculator, while its three dependencies
        // come from the modules that bind them.
        return PurchasePriceCalculator(subscriptionService, productService, exceptionMessageHelper)
    }

}
