/*
 * Derives the display strings for a summary row: a title from the item or its period type, and an
 * optional second line. getDetail decides that second line: when it yields a fee-delay text,
 * getDetailTitle returns that text and getDetailValue returns null, so the VAT rate and amount
 * appear only when there is no delay.
 */
package com.melnemex.works.presentation.summary

import android.content.Context

import com.melnemex.works.R
import com.melnemex.works.domain.model.PeriodDurationTime
import com.melnemex.works.domain.model.Price
import com.melnemex.works.presentation.subscription.PriceUIRetriever

interface SummaryItemUIRetriever : PriceUIRetriever {

    // Fee delay text, only shown for a positive delay
    fun SummaryItem.getDetail(context: Context): String? {
        return delayTime?.takeIf { it > 0 }?.let {
            context.getString(R.string.works_fee_delay, it.toString())
        }
    }

    fun SummaryItem.getDetailTitle(context: Context): String? {
        // Example: no delay, showTaxes true and vatRate 20.0 give the rate string filled with
        // "20.0%"; a rate of 0.0 gives null, which hides the line.
        return this.getDetail(context) ?: if (showTaxes && price.vatRate != 0.0) {
            context.getString(R.string.works_taxes_rate, "${price.vatRate}%")
        } else {
            null
        }
    }

    fun SummaryItem.getDetailValue(context: Context): String? {
        return if (this.getDetail(context) == null &&
            this.showTaxes &&
            this.price.vatAmount != 0.0
        ) {
            this.price.vatAmount.getNetAmountWithCurrency(context, this.price.currencyCode)
        } else {
            null
        }
    }

    fun SummaryItem.getPrice(context: Context): Price {
        return price
    }

    fun SummaryItem.getTitle(context: Context): String {
        // An explicit title wins; for any period type other than MONTH or YEAR the result is an
        // empty string.
        return title ?: when (periodDurationType) {
            PeriodDurationTime.MONTH -> context.getString(R.string.works_monthly_rate)
            PeriodDurationTime.YEAR -> context.getString(R.string.works_annual_rate)
            else -> ""
        }
    }
}
