/*
 * Fetches an order's tracking data through the Retrofit service and turns a thrown failure into a
 * Left value instead of letting it reach the caller.
 */
package com.eltetix.ui.orderhistory.data.service

import arrow.core.Either
import com.eltetix.data.network.io.requests.LogisticsTrackingBody
import com.eltetix.ui.orderhistory.data.network.LogisticsTrackingApiService
import com.eltetix.ui.orderhistory.domain.service.LogisticTrackingService

class NetworkLogisticTrackingService(
    private val apiService: LogisticsTrackingApiService
) : LogisticTrackingService {
    override suspend fun getTrackingLinkForOrder(orderId: String): Either<Throwable, LogisticsTrackingBody> {
        // Either.catch wraps the suspending call, so network and parsing exceptions come back as
        // Left rather than being thrown.
        return Either.catch {
            apiService.tracking(orderId)
        }
    }
}
