/*
 * Immutable attendant record whose photo may be absent.
 */
package com.melnemex.fit.domain

data class Attendant(
    val id: String,
    val name: String,
    val photo: String?
)
