/*
 * Flat value describing one visit: type, address parts, date, time slot and coordinates. Every
 * field is nullable, so any of them may be absent.
 */
package com.eltetix.data.network.io.requests

data class VisitUpdate(
        val visitTypeCode: String?,
        val countryCode: String?,
        val postalCode: String?,
        val address: String?,
        val addressNumber: String?,
        val addressDetails: String?,
        val date: String?,
        val timeSlotCode: String?,
        val latitude: Double?,
        val longitude: Double?
)
