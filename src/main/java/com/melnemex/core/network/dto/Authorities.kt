/*
 * Wraps one authority name, kept as a plain string.
 */
package com.melnemex.core.network.dto

data class Authorities(
    val authority: String
)
