/*
 * Describes one tax by name, amount and percentage, each nullable.
 */
package com.melnemex.core.domain.model.misc

data class TaxDetails(val name: String?, val amount: Double?, val percentage: Double?)
