/*
 * Immutable value grouping a provider, a franchise flag, location and date for timetable lookup.
 */
package com.eltetix.data.network.io.requests

data class TimetablesRequestBody(
    val providerId: String,
    val franchise: Boolean,
    val countryCode: String,
    val postalCode: String?,
    val date: String,
    val latitude: Double,
    val longitude: Double
)
