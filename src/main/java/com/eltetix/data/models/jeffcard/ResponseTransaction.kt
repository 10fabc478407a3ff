/*
 * Wraps the embedded transaction payload of a transaction response.
 */
package com.eltetix.data.models.jeffcard

data class ResponseTransaction(
    val _embedded: EmbeddedTran
)
