/*
 * Immutable price with currency code plus separate net and VAT figures.
 */
package com.melnemex.works.domain.model

data class Price(
    val amount: Double,
    val currencyCode: String,
    val netAmount: Double,
    val vatRate: Double,
    val vatAmount: Double,
)
