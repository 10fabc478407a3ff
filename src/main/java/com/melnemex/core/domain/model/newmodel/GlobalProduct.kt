/*
 * Pairs an id with a code; Product can optionally reference one.
 */
package com.melnemex.core.domain.model.newmodel

data class GlobalProduct(
    val id: String,
    val code: String
)
