/*
 * Links one country code to its emergency status values.
 */
package com.melnemex.core.data.dto

data class FirebaseRCCountryServiceEmergency(
    val countryCode: String,
    val emergencyStatus: FirebaseRCServiceEmergencyStatus
)
