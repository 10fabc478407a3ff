/*
 * Provider contact details in which every field is optional and defaults to null.
 */
package com.melnemex.core.domain.model.misc.subscription

data class Provider(
    val code: String? = null,
    val email: String? = null,
    val id: String? = null,
    val name: String? = null,
    val phone: String? = null
)
