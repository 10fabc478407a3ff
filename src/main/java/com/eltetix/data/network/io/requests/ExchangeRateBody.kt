/*
 * Holds the from and to codes, an amount and an optional conversion for an exchange-rate request,
 * with conversion defaulting to null.
 */
package com.eltetix.data.network.io.requests

data class ExchangeRateBody(
    val from: String?,
    val to: String?,
    val amount: Float?,
    val conversion: Float? = null
)
