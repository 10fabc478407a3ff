/*
 * Holds a card's id, owning customer id and current balance.
 */
package com.eltetix.data.models.jeffcard

data class JeffCard(
    val id: String,
    val customerId: String,
    val balance: Double
)
