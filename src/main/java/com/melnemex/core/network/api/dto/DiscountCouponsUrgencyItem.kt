/*
 * Optional country code and amount pair; implements Java Serializable.
 */
package com.melnemex.core.network.api.dto

import java.io.Serializable

data class DiscountCouponsUrgencyItem(
    val countryCode: String? = null,
    val amount: Double? = null
) : Serializable
