/*
 * Holds a tax breakdown: optional combined rate, combined amount, taxable base and per-tax
 * details.
 */
package com.melnemex.core.domain.model.misc

data class Taxes(
    val combinedTaxPercentage: Double?,
    val combinedTaxAmount: Double,
    val taxableAmount: Double,
    val taxDetails: List<TaxDetails>?
)
