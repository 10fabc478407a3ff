/*
 * Booking result; constructing it without arguments gives no error and NEEDS_SUBSCRIPTION.
 */
package com.melnemex.core.domain.model.fit.response

import com.melnemex.core.domain.model.fit.FitSubscriptionStatus

data class BookingResponse(
  val error: Boolean = false,
  val message: FitSubscriptionStatus = FitSubscriptionStatus.NEEDS_SUBSCRIPTION
)
