/*
 * Plain comment record whose defaults let it be built with no arguments.
 */
package com.melnemex.core.domain.model.misc

data class Comment(
    val createdAt: String = "",
    val isCustomer: Boolean = false,
    val createdBy: String = "",
    val publicVisibility: Boolean = false,
    val id: String = "",
    val body: String = ""
)
