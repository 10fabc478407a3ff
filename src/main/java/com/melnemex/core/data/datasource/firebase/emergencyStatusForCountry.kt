/*
 * Turns a Firebase emergency entry that may be null into an Arrow Option of its services status.
 * The private function returns a Kind, and the internal extension narrows it to Option with fix().
 */
package com.melnemex.core.data.datasource.firebase

import arrow.Kind
import arrow.core.ForOption
import arrow.core.Option
import arrow.core.fix

import com.melnemex.core.data.dto.FirebaseRCCountryServiceEmergency
import com.melnemex.core.domain.model.misc.emergency.ServicesEmergencyStatus

/**
 * Yields None when the entry is null or its mapped servicesStatus is null. Otherwise it yields
 * Some holding that status.
 */
private fun emergencyStatusForCountry(
    emergency: FirebaseRCCountryServiceEmergency?
): Kind<ForOption, ServicesEmergencyStatus> =
    

    Option.fromNullable(emergency?.let(FirebaseRCCountryServiceEmergency::mapToCountryServiceEmergency)?.servicesStatus)

/**
 * The emergency status of a country's entry, as emergencyStatusForCountry reads it.
 */
internal fun FirebaseRCCountryServiceEmergency?.toServicesEmergencyStatus(): Option<ServicesEmergencyStatus> =
    emergencyStatusForCountry(this).fix()
