/*
 * Customer record with name, id and email, all optional through defaults.
 */
package com.melnemex.core.domain.model.misc

data class IncidenceCustomer(
    val name: String = "",
    val id: String = "",
    val email: String = ""
)
