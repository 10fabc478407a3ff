/*
 * Implements the order history repository by passing the page and page size unchanged to the
 * network datasource, which returns either a Throwable or the list of history orders.
 */
package com.eltetix.ui.orderhistory.data.repository

import arrow.core.Either
import com.eltetix.ui.orderhistory.data.datasource.OrderHistoryNetworkDatasource
import com.eltetix.ui.orderhistory.domain.model.HistoryOrder
import com.eltetix.ui.orderhistory.domain.respository.OrderHistoryRepository

class DefaultOrderHistoryRepository(
    private val networkDatasource: OrderHistoryNetworkDatasource
) : OrderHistoryRepository {
    override suspend fun getOrderHistory(
        page: Int,
        pageSize: Int
    ): Either<Throwable, List<HistoryOrder>> {
        // No mapping or caching happens here, because failures already arrive wrapped in Either
        // from the datasource.
        return networkDatasource.getOrderHistoryForCurrentUser(page, pageSize)
    }
}
