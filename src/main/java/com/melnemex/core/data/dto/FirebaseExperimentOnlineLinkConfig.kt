/*
 * Immutable pair of a provider code and an online link string.
 */
package com.melnemex.core.data.dto

data class FirebaseExperimentOnlineLinkConfig(
    val providerCode: String,
    val onlineLink: String,
)
