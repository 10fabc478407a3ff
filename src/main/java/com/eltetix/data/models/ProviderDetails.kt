/*
 * Identifies a provider by its id, code and display name.
 */
package com.eltetix.data.models

data class ProviderDetails(
    val id: String,
    val code: String,
    val name: String
)
