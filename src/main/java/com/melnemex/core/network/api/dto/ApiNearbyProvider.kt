/*
 * Holds one nearby provider's location, name and address; distance, attributes and phone number
 * may be absent.
 */
package com.melnemex.core.network.api.dto

import com.melnemex.core.domain.model.misc.provider.Attribute

data class ApiNearbyProvider(
    val id: String,
    val latitude: Double,
    val longitude: Double,
    val address: String,
    val name: String,
    var verticalType: String,
    val distanceInMeters: Long?,
    var attributes: List<Attribute>?,
    var phoneNumber: String?
)
