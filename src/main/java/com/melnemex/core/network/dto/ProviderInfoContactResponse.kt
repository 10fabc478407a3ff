package com.melnemex.core.network.dto

/**
 * The contact details of a provider; the email is required.
 */
data class ProviderInfoContactResponse(
    val email: String
)
