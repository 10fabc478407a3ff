/*
 * Provider identity (id, code and name) together with its contact details.
 */
package com.melnemex.core.network.dto

data class ProviderInfoResponse(
    val id: String,
    val code: String,
    val name: String,
    val contactDetails: ProviderInfoContactResponse
)
