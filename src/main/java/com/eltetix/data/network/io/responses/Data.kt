/*
 * Carries an optional error message and numeric error code, both null by default.
 */
package com.eltetix.data.network.io.responses

data class Data(
    val errorMessage: String? = null,
    val errorCode: Int? = null
)
