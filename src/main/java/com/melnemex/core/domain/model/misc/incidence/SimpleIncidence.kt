/*
 * Label and code are var, so they can be edited in place; both start empty.
 */
package com.melnemex.core.domain.model.misc.incidence

data class SimpleIncidence(
    var label: String = "",
    var code: String = ""
)
