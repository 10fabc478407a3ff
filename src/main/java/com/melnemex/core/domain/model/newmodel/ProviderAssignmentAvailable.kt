/*
 * Holds an availability flag plus a provider's optional identifiers, address, coordinates, contact
 * and tax settings; as a plain class, unlike its nested data classes, it compares by reference.
 */
package com.melnemex.core.domain.model.newmodel

class ProviderAssignmentAvailable(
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
    val taxes: ProviderAssignmentAvailableTaxes,
)
