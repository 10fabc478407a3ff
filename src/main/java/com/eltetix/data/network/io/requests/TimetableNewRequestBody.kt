/*
 * Timetable request parameters; postal code, pickup slot and product ids are nullable.
 */
package com.eltetix.data.network.io.requests

class TimetableNewRequestBody(
    val providerId: String,
    val countryCode: String,
    val postalCode: String?,
    val pickupDate: String,
    val pickupTimeSlotCode: String?,
    val productIds: List<String>?
) {
}
