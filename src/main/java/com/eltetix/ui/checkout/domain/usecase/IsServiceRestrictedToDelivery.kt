package com.eltetix.ui.checkout.domain.usecase

import com.melnemex.core.domain.model.misc.emergency.ServiceEmergencyStatus
import com.melnemex.core.domain.model.newmodel.CountryType
import com.melnemex.core.domain.session.UserSession
import com.eltetix.ui.alerts.covid.CheckServiceEmergencyForCountry

class IsServiceRestrictedToDelivery(
    private val userSession: UserSession,
    private val checkServiceEmergencyForCountry: CheckServiceEmergencyForCountry,
) {
    /**
     * Checks if the laundry service should be restricted to delivery-only mode for the current user.
     * This decision is based on the user's country and the current emergency status for that
     * country's laundry service.
     *
     * Spain is always in delivery only mode.
     *
     * @return `true` if the laundry service for the user's country is in "ONLY_DELIVERY" mode, `false` otherwise.
     */
    suspend operator fun invoke(): Boolean {
        // Spain returns before the emergency lookup, so its laundry emergency status is never
        // fetched or consulted.
        if (userSession.countryCode == CountryType.ES.countryCode) return true

        val countryToCheck = userSession.countryCode

        val laundryEmergencyStatus = checkServiceEmergencyForCountry
            .getEmergencyStatusForCountry(countryToCheck)
            .laundry

        // Every other laundry status yields false, so only ONLY_DELIVERY restricts the service
        // outside Spain.
        return laundryEmergencyStatus == ServiceEmergencyStatus.ONLY_DELIVERY
    }
}
