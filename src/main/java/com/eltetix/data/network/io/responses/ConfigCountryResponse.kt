/*
 * Country settings: currency, language, time zone, code and name, all declared non-null.
 */
package com.eltetix.data.network.io.responses

data class ConfigCountryResponse(
    val currencyCode: String,
    val code: String,
    val languageCode: String,
    val countryTimeZone: String,
    val name: String
)
