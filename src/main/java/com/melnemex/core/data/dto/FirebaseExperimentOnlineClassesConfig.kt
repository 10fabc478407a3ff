/*
 * Pairs a provider code with a type-form key for one online-classes experiment entry.
 */
package com.melnemex.core.data.dto

data class FirebaseExperimentOnlineClassesConfig(
    val providerCode: String,
    val typeFormKey: String
)
