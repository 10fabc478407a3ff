package com.eltetix.ui.checkout.domain.service

import arrow.core.Either

import com.eltetix.data.models.PurchasePrice
import com.eltetix.ui.checkout.domain.model.Cart
import com.eltetix.ui.checkout.domain.model.LogisticMode

import java.util.Date

/**
 * Implementations cannot redeclare the orderDate default. When the argument is omitted, Date() is
 * evaluated at each call, giving the time of that call.
 */
public interface CheckoutService {

    /**
     * Gets the total price for an e-commerce order.
     *
     * @param order The cart containing products
     * @param logisticMode The selected logistic mode
     * @param orderDate The order date (defaults to now)
     * @return Either an error or the purchase price breakdown (HT and TTC)
     */
    public suspend fun getTotalPriceForEcommerceOrder(
        order: Cart,
        logisticMode: LogisticMode,
        orderDate: Date = Date(),
    ): Either<Throwable, PurchasePrice>
}
