/*
 * Declares paged loading of past orders, returning either the failure or that page's orders.
 */
package com.eltetix.ui.orderhistory.domain.respository

import arrow.core.Either
import com.eltetix.ui.orderhistory.domain.model.HistoryOrder

interface OrderHistoryRepository {
    suspend fun getOrderHistory(
        page: Int,
        pageSize: Int
    ): Either<Throwable, List<HistoryOrder>>
}
