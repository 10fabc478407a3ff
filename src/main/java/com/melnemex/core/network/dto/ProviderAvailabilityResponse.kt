/*
 * Pairs an availability flag with a business code string.
 */
package com.melnemex.core.network.dto

class ProviderAvailabilityResponse(
    val available: Boolean,
    val businessCode: String
)
