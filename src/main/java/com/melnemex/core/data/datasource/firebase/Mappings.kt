/*
 * Converts remote-config DTOs into domain models. The country-language and country mappers return
 * a MappingError when something throws, and drop single entries they cannot recognize. Emergency
 * mapping never fails, because a missing or unknown value becomes NO_EMERGENCY. An unknown scaler
 * platform maps to null, and toCountryConfig filters it out.
 */
package com.melnemex.core.data.datasource.firebase

import arrow.core.Either
import arrow.core.extensions.list.functorFilter.filterMap
import arrow.core.left
import arrow.core.right
import com.melnemex.core.data.dto.FirebaseCountryConfig
import com.melnemex.core.data.dto.FirebaseLanguageConfig
import com.melnemex.core.data.dto.FirebaseRCCountryServiceEmergency
import com.melnemex.core.data.dto.FirebaseRCServiceEmergencyStatus
import com.melnemex.core.data.dto.FirebaseScalerPlatform
import com.melnemex.core.data.errors.MappingError
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.ScalerPlatform
import com.melnemex.core.domain.model.misc.ScalerPlatformType
import com.melnemex.core.domain.model.misc.emergency.CountryServiceEmergency
import com.melnemex.core.domain.model.misc.emergency.ServiceEmergencyStatus
import com.melnemex.core.domain.model.misc.emergency.ServicesEmergencyStatus
import com.melnemex.core.domain.model.newmodel.CountryConfig
import com.melnemex.core.domain.model.newmodel.CountryType
import com.melnemex.library.localization.model.CountryLanguageConfig
import java.util.Locale

/**
 * Returns Right with only the recognized countries, and Left only when something outside the
 * per-country code lookup throws.
 */
fun FirebaseLanguageConfig.toCountryLanguagesConfig(): Either<MappingError, List<CountryLanguageConfig>> =
    try {
        this.countries.filterMap { firebaseCountryLanguageConfig ->
            // Countries with an unknown code are skipped
            try {
                // Enum valueOf needs the exact, case-sensitive constant name, so a code written in
                // another case is dropped rather than matched.
                CountryType.valueOf(firebaseCountryLanguageConfig.code).right()
            } catch (e: Exception) {
                e.left()
            }.map {
                // A null languagesDisabled becomes an empty list, so the model always receives a
                // non-null list.
                CountryLanguageConfig(
                    it,
                    firebaseCountryLanguageConfig.languages,
                    firebaseCountryLanguageConfig.languagesDisabled ?: emptyList()
                )
            }.toOption()
        }.right()
    } catch (e: Exception) {
        MappingError(e).left()
    }

fun FirebaseRCCountryServiceEmergency.mapToCountryServiceEmergency(): CountryServiceEmergency =
    CountryServiceEmergency(this.countryCode, this.emergencyStatus.mapToServicesEmergencyStatus())

/**
 * The three services are mapped one by one, in the order laundry, beauty and fit, and an absent
 * service counts as NO_EMERGENCY.
 */
private fun FirebaseRCServiceEmergencyStatus.mapToServicesEmergencyStatus(): ServicesEmergencyStatus =
    ServicesEmergencyStatus(
        this.laundry?.parseServiceEmergencyStatus() ?: ServiceEmergencyStatus.NO_EMERGENCY,
        this.beauty?.parseServiceEmergencyStatus() ?: ServiceEmergencyStatus.NO_EMERGENCY,
        this.fit?.parseServiceEmergencyStatus() ?: ServiceEmergencyStatus.NO_EMERGENCY,
    )

/**
 * Matching ignores case through Locale.ROOT, so "Closed" and "CLOSED" both give CLOSED, while any
 * unlisted text falls back to NO_EMERGENCY.
 */
private fun String.parseServiceEmergencyStatus(): ServiceEmergencyStatus =
    when (this.lowercase(Locale.ROOT)) {
        "default_emergency" -> ServiceEmergencyStatus.DEFAULT_EMERGENCY
        "closed" -> ServiceEmergencyStatus.CLOSED
        "no_emergency" -> ServiceEmergencyStatus.NO_EMERGENCY
        "only_delivery" -> ServiceEmergencyStatus.ONLY_DELIVERY
        "deactivating_emergency" -> ServiceEmergencyStatus.DEACTIVATING_EMERGENCY
        else -> ServiceEmergencyStatus.NO_EMERGENCY
    }

fun FirebaseCountryConfig.toCountryConfig(): Either<MappingError, CountryConfig> =
    try {
        // Verticals that BusinessType cannot resolve are dropped, so a list of only unknown values
        // gives an empty business type list.
        val businessTypes = this.availableVerticals.mapNotNull { BusinessType.fromValue(it) }
        // A null platforms field becomes an empty list, and platforms with unrecognized codes are
        // dropped.
        val platforms = this.availablePlatforms?.mapNotNull { it.toScalerPlatform() } ?: emptyList()
        CountryConfig(
            this.countryType,
            this.zendeskFAQsURL,
            this.paypalPaymentMethod,
            this.cashPaymentMethod,
            businessTypes,
            platforms,
            this.psd2Enabled,
            this.subscriptionTermCondition
        ).right()
    } catch (e: Exception) {
        MappingError(e).left()
    }

fun FirebaseScalerPlatform.toScalerPlatform(): ScalerPlatform? {
    try {
        // Returns null when no ScalerPlatformType matches the code.
        return ScalerPlatformType.fromValue(this.code)?.let { ScalerPlatform(it, this.androidLink) }
    } catch (e: IllegalArgumentException) {
        return null
    }
}
