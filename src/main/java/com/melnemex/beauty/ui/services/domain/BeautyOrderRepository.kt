/*
 * Declares a suspending order lookup by id that returns the order or a Throwable failure.
 */
package com.melnemex.beauty.ui.services.domain

import arrow.core.Either
import com.melnemex.core.domain.model.beauty.order.Order

internal interface BeautyOrderRepository {
    suspend fun getOrder(orderId: String): Either<Throwable, Order>
}
