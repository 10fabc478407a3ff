/*
 * Pairs a country code with the emergency status of each of its services.
 */
package com.melnemex.core.domain.model.misc.emergency

data class CountryServiceEmergency(
    val countryCode: String,
    val servicesStatus: ServicesEmergencyStatus
)
