/*
 * Describes a provider with its location, delivery range, country and address parts, contact
 * details, attributes and code, and builds a one-line address from the address parts.
 */
package com.melnemex.core.domain.model.misc.provider

data class FullProvider(
    val id: String,
    val latitude: Double,
    val longitude: Double,
    val distanceInMeters: Long? = 0,
    val deliveryMaxDistance: Long,
    val countryCode: String,
    val countryName: String,
    val cityName: String? = null,
    val postalCode: String? = null,
    val address: String,
    val addressNumber: String,
    val addressDetail: String? = null,
    val name: String,
    val phoneNumber: String? = null,
    val attributes: List<Attribute> = arrayListOf(),
    val code: String
) {

    /**
     * Joins the parts with ", " in a fixed order; for example, address "Main St", number "12", no
     * city and postal code "1000" give "Main St, 12, 1000".
     */
    fun getFormattedAddress(): String {
        val addressStr = StringBuilder()
        addressStr.append(address)
        addressStr.append(", $addressNumber")
        // A null city or postal code is left out along with its separator.
        cityName?.let { addressStr.append(", $cityName") }
        postalCode?.let { addressStr.append(", $postalCode") }
        return addressStr.toString()
    }
}
