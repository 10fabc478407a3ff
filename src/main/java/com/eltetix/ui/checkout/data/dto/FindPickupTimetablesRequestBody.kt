/*
 * Groups a provider id with product ids, with no date or slot code, unlike the delivery timetable
 * body.
 */
package com.eltetix.ui.checkout.data.dto

data class FindPickupTimetablesRequestBody(
    val providerId: String,
    val productIds: List<String>
)
