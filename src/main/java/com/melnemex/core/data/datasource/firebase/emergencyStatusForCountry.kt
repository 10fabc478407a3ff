package com.melnemex.core.data.datasource.firebase

import arrow.Kind
import arrow.core.ForOption
import arrow.core.Option

import com.melnemex.core.data.dto.FirebaseRCCountryServiceEmergency
import com.melnemex.core.domain.model.misc.emergency.ServicesEmergencyStatus

/**
 * Null input, or a mapped result without servicesStatus, gives None; mapping runs only for
 * non-null input.
 */
private fun emergencyStatusForCountry(
    emergency: FirebaseRCCountryServiceEmergency?
): Kind<ForOption, ServicesEmergencyStatus> =
    

    Option.fromNullable(emergency?.let(FirebaseRCCountryServiceEmergency::mapToCountryServiceEmergency)?.servicesStatus)
