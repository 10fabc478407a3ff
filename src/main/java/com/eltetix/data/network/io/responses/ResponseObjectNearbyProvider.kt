/*
 * Carries a nearby provider's coordinates, name, address, business type, distance and contact
 * fields, and exposes its id through the Identifier interface.
 */
package com.eltetix.data.network.io.responses

import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.Identifier
import com.melnemex.core.domain.model.misc.provider.Attribute

/**
 * Constructor defaults let callers omit the address, name, distance, attributes, phone and code;
 * the business type, attributes, phone and code stay reassignable afterwards.
 */
@Deprecated("Use NearbyProvider. It is in :coreDomain")
data class ResponseObjectNearbyProvider(
    override val id: String,
    val latitude: Double,
    val longitude: Double,
    val address: String? = null,
    val name: String? = null,
    var businessType: BusinessType?,
    val distanceInMeters: Long? = 0,
    var attributes: MutableList<Attribute> = mutableListOf(),
    var phoneNumber: String = "",
    var code: String? = ""
) : Identifier
