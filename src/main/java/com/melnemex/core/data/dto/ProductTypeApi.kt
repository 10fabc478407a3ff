/*
 * Holds a product type; description and active are nullable, so a missing value stays null.
 */
package com.melnemex.core.data.dto

data class ProductTypeApi(
    val id: String,
    val code: String,
    val name: String,
    val description: String?,
    val active: Boolean?
)
