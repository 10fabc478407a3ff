/*
 * Holds one emergency status for each of four services, and any service left unset defaults to
 * NO_EMERGENCY, the highest importance.
 */
package com.melnemex.core.domain.model.misc.emergency

data class ServicesEmergencyStatus (
    val laundry: ServiceEmergencyStatus = ServiceEmergencyStatus.NO_EMERGENCY,
    val beauty: ServiceEmergencyStatus = ServiceEmergencyStatus.NO_EMERGENCY,
    val fit: ServiceEmergencyStatus = ServiceEmergencyStatus.NO_EMERGENCY,
    val relax: ServiceEmergencyStatus = ServiceEmergencyStatus.NO_EMERGENCY
)
