/*
 * Builds the domain Address from an Android geocoder Address, filling the street, a house number,
 * city, postal, country and coordinate fields. The house number is guessed from featureName, and
 * defaultNumberAddress is used whenever that guess is rejected.
 */
package com.melnemex.core.data.mapper

import com.melnemex.core.domain.model.misc.customer.Address

interface AddressMapper {

    fun android.location.Address.toAddress(defaultNumberAddress: String = "1") =
        Address().also { apiAddress ->
            apiAddress.address = thoroughfare ?: getAddressLine(0)

            // Infer address number only if thoroughfare is present
            apiAddress.addressNumber =
                try {
                    // A featureName that repeats the street, or that comes with no street, is not
                    // taken as a number. For example, thoroughfare "Main St" with featureName "12"
                    // gives "12", while featureName "Main St" gives "1".
                    if (featureName == thoroughfare || featureName != null && thoroughfare == null) {
                        defaultNumberAddress
                    } else {
                        featureName ?: defaultNumberAddress
                    }
                } catch (e: Exception) {
                    defaultNumberAddress
                }

            apiAddress.cityName = locality
            apiAddress.postalCode = postalCode
            apiAddress.countryCode = countryCode
            apiAddress.countryName = countryName
            apiAddress.latitude = latitude
            apiAddress.longitude = longitude
        }
}
