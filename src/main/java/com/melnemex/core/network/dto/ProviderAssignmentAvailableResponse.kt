/*
 * Tells whether a provider can be assigned and, if so, gives its identity, address, coordinates,
 * contact and tax settings.
 */
package com.melnemex.core.network.dto

class ProviderAssignmentAvailableResponse(
    val available: Boolean,
    val providerId: String? = null,
    val providerCode: String? = null,
    val providerCountryCode: String? = null,
    val providerCityCode: String? = null,
    val providerFranchise: Boolean,
    val providerCityName: String,
    val providerPostalCode: String,
    val contact: ProviderAssignmentAvailableContact,
    val providerAddress: String,
    val providerAddressNumber: String,
    val providerAddressDetails: String,
    val providerLatitude: Double,
    val providerLongitude: Double,
    val taxes: ProviderAssignmentAvailableTaxes
)
