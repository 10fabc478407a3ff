/*
 * Free-shipping settings with an optional minimum amount and a nested Exemption, scoped by
 * non-null country, business and type codes.
 */
package com.eltetix.data.network.io.requests

data class FreeShippingBody(
    val active: Boolean,
    val id: String?,
    val minimumAmount: Float?,
    val exemption: Exemption?,
    val countryCode: String,
    val businessCode: String,
    val typeCode: String
)
