/*
 * Used as the error field of FirebaseApiResponse, where both code and message are required and
 * non-null.
 */
package com.eltetix.data.network.io.responses

data class FirebaseApiError(
    val code: Int,
    val message: String
)
