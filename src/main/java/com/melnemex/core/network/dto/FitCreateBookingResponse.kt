/*
 * Wraps the bookings that were created; the list is null when no data field was set.
 */
package com.melnemex.core.network.dto

import com.melnemex.core.domain.model.fit.response.FitBooking

data class FitCreateBookingResponse(
    val data: List<FitBooking>? = null
)
