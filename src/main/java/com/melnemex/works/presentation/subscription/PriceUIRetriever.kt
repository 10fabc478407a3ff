/*
 * Formats a Price or a plain Double as currency text by calling the two-argument
 * getAmountWithCurrency overload. Any amount that is not positive falls back to the works_waived
 * string resource.
 */
package com.melnemex.works.presentation.subscription

import android.content.Context
import com.melnemex.core.payments.CurrencyRetriever
import com.melnemex.works.R
import com.melnemex.works.domain.model.Price

interface PriceUIRetriever : CurrencyRetriever {

    /**
     * A netAmount of 0.0 or below shows the waived text instead of a formatted zero.
     */
    fun Price.getNetAmountWithCurrency(
        context: Context,
    ): String = netAmount.takeIf { it > 0 }?.let { getAmountWithCurrency(it, currencyCode) }
        ?: context.getString(R.string.works_waived)

    fun Price.getAmountWithCurrency(
        context: Context,
    ): String = amount.takeIf { it > 0 }?.let { getAmountWithCurrency(it, currencyCode) }
        ?: context.getString(R.string.works_waived)

    fun Double.getNetAmountWithCurrency(
        context: Context,
        currencyCode: String,
    ): String = takeIf { it > 0 }?.let { getAmountWithCurrency(it, currencyCode) } ?: context.getString(R.string.works_waived)
}
