package com.melnemex.core.domain.model.misc.provider

import java.io.Serializable

/**
 * This class is used to store a [Provider].
 *
 * [id] Provider's unique id
 */
data class Provider(
    val id: String,
    val code: String,
    val name: String,
    val description: String?,
    val franchise: Boolean,
    val countryCode: String,
    val active: Boolean,
    var createdAt: String?,
    var isExemptFromTaxes: Boolean = true,
    var showTaxes: Boolean = false
) : Serializable
