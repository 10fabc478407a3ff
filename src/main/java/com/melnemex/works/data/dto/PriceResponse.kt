/*
 * Holds a price with its currency, net amount and VAT rate and amount.
 */
package com.melnemex.works.data.dto

data class PriceResponse(
    val amount: Double,
    val currencyCode: String,
    val netAmount: Double,
    val vatRate: Double,
    val vatAmount: Double
)
