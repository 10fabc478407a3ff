/*
 * Wraps one optional global_code string that defaults to null, so Related() is valid.
 */
package com.melnemex.core.domain.model.recommendation

data class Related(
    val global_code: String? = null
)
