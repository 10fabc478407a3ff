/*
 * Holds an optional list of country strings from a config response.
 */
package com.melnemex.core.network.api.dto

data class FirebaseConfigCountriesForJeffCardResponse(
    var countriesJeffCard: List<String>?
)
