/*
 * Holds the customer, room, date and timeslot codes for a booking preview.
 */
package com.melnemex.works.data.dto

data class BookingPreviewRequest(
    val customerId: String,
    val roomId: String,
    val date: String,
    val timeslotCodes: List<String>
)
