/*
 * Pairs a code with an Android link; both are required, non-null.
 */
package com.melnemex.core.data.dto

data class FirebaseScalerPlatform(
    val code: String,
    val androidLink: String,
)
