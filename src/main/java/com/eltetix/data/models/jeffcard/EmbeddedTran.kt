package com.eltetix.data.models.jeffcard

/**
 * List of transactions
 */
data class EmbeddedTran(
    val transactions: List<Transaction>
)
