/*
 * Immutable value tying a timetable, date and slot to customer and user.
 */
package com.eltetix.data.network.io.requests

data class UpdateOrderVisitRequestBody(
    val timetableCode: String,
    val date: String,
    val timeSlotCode: String,
    val customerId: String,
    val userId: String
)
