/*
 * Carries one order visit, with its date and time slot as strings; postal code, timetable slot and
 * expected time are nullable.
 */
package com.melnemex.core.data.dto

data class OrderVisitApi(
    val id: String,
    val date: String,
    val addressId: String,
    val visitTypeCode: String,
    val timeSlotStart: String,
    val timeSlotEnd: String,
    val postalCodeId: String?,
    val timetableTimeSlotId: String?,
    val timetableTypeCode: String,
    val delay: Boolean = false,
    val expectedTime: String?,
)
