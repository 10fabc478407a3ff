/*
 * Pairs a provider code with its vertical inside recommendation request bodies.
 */
package com.melnemex.core.domain.model.recommendation

data class Provider(
    val providerCode: String,
    val vertical: String
)
