/*
 * Describes an error reply whose code, data and message may each be absent, since every field
 * defaults to null.
 */
package com.eltetix.data.network.io.responses

data class Error(
        val code: Int? = null,
        val data: Data? = null,
        val message: String? = null
)
