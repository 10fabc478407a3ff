/*
 * Holds a product source as a string id, a code and a display name.
 */
package com.melnemex.core.data.dto

data class ProductSourceApi(
    val id: String,
    val code: String,
    val name: String
)
