/*
 * Turns a provider-availability response into the domain ProviderAssignmentAvailable. Scalar
 * provider fields are copied one to one, and the nested contact and taxes objects are rebuilt
 * field by field into their domain types. It is a top-level extension function rather than an
 * interface member, so callers use it without implementing anything.
 */
package com.melnemex.core.data.mapper

import com.melnemex.core.domain.model.newmodel.ProviderAssignmentAvailable
import com.melnemex.core.domain.model.newmodel.ProviderAssignmentAvailableContact
import com.melnemex.core.domain.model.newmodel.ProviderAssignmentAvailableTaxes
import com.melnemex.core.network.dto.ProviderAssignmentAvailableResponse

/**
 * Each field keeps its name and value, so adding a field to the response changes nothing here
 * unless it is also passed through.
 */
fun ProviderAssignmentAvailableResponse.toProviderAssignmentAvailable() =
    ProviderAssignmentAvailable(
        available = available,
        providerId = providerId,
        providerCode = providerCode,
        providerCountryCode = providerCountryCode,
        providerCityCode = providerCityCode,
        providerFranchise = providerFranchise,
        providerCityName = providerCityName,
        providerPostalCode = providerPostalCode,
        contact =
            ProviderAssignmentAvailableContact(
                phoneNumber = contact.phoneNumber,
                mobilePhoneNumber = contact.mobilePhoneNumber,
                mobilePhoneContactName = contact.mobilePhoneContactName,
                providerFranchise = contact.providerFranchise,
            ),
        providerAddress = providerAddress,
        providerAddressNumber = providerAddressNumber,
        providerAddressDetails = providerAddressDetails,
        providerLatitude = providerLatitude,
        providerLongitude = providerLongitude,
        taxes =
            ProviderAssignmentAvailableTaxes(
                isExemptFromTaxes = taxes.isExemptFromTaxes, showTaxes = taxes.showTaxes),
    )
