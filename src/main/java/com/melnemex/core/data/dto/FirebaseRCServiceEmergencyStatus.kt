/*
 * Three optional strings, each defaulting to null when not given.
 */
package com.melnemex.core.data.dto

data class FirebaseRCServiceEmergencyStatus(
    val laundry: String? = null,
    val beauty: String? = null,
    val fit: String? = null
)
