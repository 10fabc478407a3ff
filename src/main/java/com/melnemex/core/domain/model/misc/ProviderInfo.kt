/*
 * Holds a provider's id, code, name and email.
 */
package com.melnemex.core.domain.model.misc

data class ProviderInfo(
    val id: String,
    val code: String,
    val name: String,
    val email: String
)
