/*
 * Wraps a geocoding response's result list and turns each GeocodeLocation into an Android Address,
 * keeping the order with one Address per entry and the device's default locale. Components are
 * matched by their type tags, so a component with several tags fills every matching field.
 */
package com.melnemex.core.domain.model.newmodel

import android.location.Address
import java.util.Locale

data class ResponseGeocode(
    val results: List<GeocodeLocation>
)

fun List<GeocodeLocation>.toAddresses(): List<Address> {
    return mutableListOf<Address>().apply {
        this@toAddresses.forEach {
            val address = Address(Locale.getDefault())
            it.formattedAddress?.let { formattedAddress ->
                address.setAddressLine(0, formattedAddress)
            }
            // Latitude and longitude stay unset when the geometry or its location is null.
            it.geometry?.location?.also { location ->
                val (lat, lng) = location
                address.latitude = lat
                address.longitude = lng
            }
            // If two components share a type, the later one overwrites the earlier value.
            it.addressComponents.forEach { addressComponent ->
                addressComponent.types.forEach { type ->
                    when(type) {
                        "postal_code" ->  {
                            // Postal code and country code take short names, while areas and
                            // locality take long names.
                            address.postalCode = addressComponent.shortName
                        }
                        "administrative_area_level_1" -> {
                            address.adminArea = addressComponent.longName
                        }
                        "administrative_area_level_2" -> {
                            address.subAdminArea = addressComponent.longName
                        }
                        "locality" -> {
                            address.locality = addressComponent.longName
                        }
                        "country" -> {
                            address.countryCode = addressComponent.shortName
                            address.countryName = addressComponent.longName
                        }
                        "route" -> {
                            address.thoroughfare = addressComponent.shortName.ifEmpty { addressComponent.longName }
                        }
                        "street_number" -> {
                            address.featureName = addressComponent.shortName
                        }
                        else -> {}
                    }
                }
            }
            // Every result is added, even one that filled no fields.
            add(address)
        }
    }.toList()
}
