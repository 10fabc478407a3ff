/*
 * Fetches a single order by id from BeautyOrderService, turning any exception thrown by that
 * suspend call into a Left instead of letting it propagate.
 */
package com.melnemex.beauty.ui.services.data.datasource

import arrow.core.Either
import com.melnemex.core.domain.model.beauty.order.Order
import com.melnemex.core.network.services.vertical.BeautyOrderService

class BeautyOrderNetworkDatasource(
    private val beautyOrderService: BeautyOrderService
){
    suspend fun getOrder(orderId:String): Either<Throwable, Order> = Either.catch {
        beautyOrderService.getOrder(orderId)
    }
}
