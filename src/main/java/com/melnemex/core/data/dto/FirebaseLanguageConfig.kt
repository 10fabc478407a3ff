/*
 * Wraps the per-country language entries in a single list field.
 */
package com.melnemex.core.data.dto

data class FirebaseLanguageConfig(
    val countries: List<FirebaseCountryLanguageConfig>,
)
