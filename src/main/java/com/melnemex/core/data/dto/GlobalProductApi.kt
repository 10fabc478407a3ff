package com.melnemex.core.data.dto

/**
 * The global product a country's product belongs to.
 */
data class GlobalProductApi(
    val id: String,
    val code: String
)
