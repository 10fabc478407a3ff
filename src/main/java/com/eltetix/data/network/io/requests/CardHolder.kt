/*
 * Immutable value holding a card holder's name and identification, both non-null strings.
 */
package com.eltetix.data.network.io.requests

data class CardHolder(
    val name: String,
    val identification: String
)
