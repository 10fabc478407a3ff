/*
 * Pairs a country code with a balance that is stored as a Double.
 */
package com.eltetix.data.network.io.responses

data class JeffCardDetails(
        val countryCode: String,
        val balance: Double
)
