/*
 * Holds an error body from the server: a numeric status plus error, exception and message text.
 */
package com.melnemex.core.data.dto

data class ServerErrorResponse(
     val status: Int,
     val error: String,
     val exception: String,
     val message: String,
)
