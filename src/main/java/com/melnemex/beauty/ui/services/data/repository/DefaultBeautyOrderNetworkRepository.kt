/*
 * Implements BeautyOrderRepository by handing each call straight to BeautyOrderNetworkDatasource,
 * with no caching or transformation, so success and failure come back exactly as the datasource
 * produced them.
 */
package com.melnemex.beauty.ui.services.data.repository

import arrow.core.Either
import com.melnemex.beauty.ui.services.data.datasource.BeautyOrderNetworkDatasource
import com.melnemex.beauty.ui.services.domain.BeautyOrderRepository
import com.melnemex.core.domain.model.beauty.order.Order

class DefaultBeautyOrderNetworkRepository(
    private val beautyOrderNetworkDatasource: BeautyOrderNetworkDatasource
) : BeautyOrderRepository{

    override suspend fun getOrder(orderId:String): Either<Throwable, Order> = beautyOrderNetworkDatasource.getOrder(orderId)
}
