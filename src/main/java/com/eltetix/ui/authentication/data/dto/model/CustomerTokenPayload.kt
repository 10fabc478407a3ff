/*
 * Holds four required string fields, with value equality and copy from the data class.
 */
package com.eltetix.ui.authentication.data.dto.model

data class CustomerTokenPayload
    (
    val id: String,
    val sub: String,
    val name: String,
    val email: String
)
