package com.eltetix.data.network.io.responses

/**
 * Data structure of LogisticCost operations
 */
data class LogisticCostResponse (
    val price: Double,
    val active: Boolean,
    val countryCode: String
)
