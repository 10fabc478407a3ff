/*
 * Pairs a country code with a URL key for one experiment entry.
 */
package com.melnemex.core.data.dto

data class FirebaseExperimentMJBAPP690Config(
    val countryCode: String,
    val urlKey: String
)
