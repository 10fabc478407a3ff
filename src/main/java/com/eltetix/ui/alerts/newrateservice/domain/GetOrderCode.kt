/*
 * Wraps a callback-based order-code lookup in a suspending call that returns an Either, so callers
 * get the code or a failure as a value.
 */
package com.eltetix.ui.alerts.newrateservice.domain

import arrow.core.Either
import com.eltetix.data.network.remotedatasource.ServicesUtil
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class GetOrderCode {

    suspend operator fun invoke(orderId: String): Either<Throwable, String> {
        // The caller stays suspended until the lookup callback runs and resumes it with one of the
        // two results.
        return suspendCoroutine { continuation ->
            ServicesUtil.orderCodeByOrderId(
                orderId,
                { orderCode ->
                    if (orderCode == null) {
                        // A null code becomes a Left holding an IllegalStateException instead of
                        // being thrown.
                        continuation.resume(
                            value = Either.left(IllegalStateException("Order code wasn't retrieved"))
                        )
                    } else {
                        continuation.resume(value = Either.right(orderCode))
                    }
                },
            )
        }
    }
}
