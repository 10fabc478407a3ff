/*
 * Carries a percentile flag, an optional value and an optional code, and is nested inside
 * FreeShippingBody.
 */
package com.eltetix.data.network.io.requests

data class Exemption(
    val percentile: Boolean,
    val value: Float?,
    val code: String?
)
