/*
 * Wraps the single price that a booking preview returns.
 */
package com.melnemex.works.data.dto

data class BookingPreviewResponse(
    val price: PriceResponse
)
