/*
 * Declares a suspending lookup of an order's logistics tracking data, returning either failure or
 * the body.
 */
package com.eltetix.ui.orderhistory.domain.service

import arrow.core.Either
import com.eltetix.data.network.io.requests.LogisticsTrackingBody

interface LogisticTrackingService {
    suspend fun getTrackingLinkForOrder(
        orderId: String
    ): Either<Throwable, LogisticsTrackingBody>
}
