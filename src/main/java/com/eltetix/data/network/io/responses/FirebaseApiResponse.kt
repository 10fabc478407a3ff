package com.eltetix.data.network.io.responses

/**
 * Data structure of firebase cloud function
 */
data class FirebaseApiResponse<T> (
    val success: Boolean,
    val data: T,
    val error: FirebaseApiError
)
