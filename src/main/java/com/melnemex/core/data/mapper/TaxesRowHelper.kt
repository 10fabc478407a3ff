/*
 * Builds the ordered list of RowView entries for a price summary: a bold total, an optional
 * struck-through previous price and a tax breakdown, with separators between them. setTaxesTotal
 * picks the order from the exemption and showTaxes flags, and gets the tax rows from
 * setTaxesSummary. setTaxesSummary returns one of two layouts: a taxable-amount row followed by a
 * combined-tax row that holds the per-tax sub-rows, or a flat list of per-tax rows. For
 * subscriptions, a per-month suffix is appended to the formatted amounts.
 */
package com.melnemex.core.data.mapper

import android.content.Context
import com.melnemex.core.data.R
import com.melnemex.core.domain.model.misc.Taxes
import com.melnemex.core.resources.ui.RowView
import com.melnemex.core.resources.ui.SubRowView
import com.melnemex.core.resources.ui.TextType
import com.melnemex.generic.framework.extension.getStringTrailToZero
import com.melnemex.infrastructure.localization.CountryLocale
import java.util.Locale

/**
 * Holds no state, and each public call builds a new list from its arguments.
 */
class TaxesRowHelper {
    /**
     * A label and an already formatted amount for an earlier total, which is shown struck through
     * before the current total.
     */
    data class PreviousTotalPrice(val title: String, val previousPrice: String)

    fun setTaxesTotal(
        context: Context,
        total: String,
        taxes: Taxes?,
        isExemptFromTaxes: Boolean,
        showTaxes: Boolean,
        previousPrice: PreviousTotalPrice? = null,
        isSubscription: Boolean = false,
        locale: Locale? = null
    ): List<RowView> {
        val taxesLines: MutableList<RowView> = mutableListOf()
        /**
         * The suffix is added to the text it is given, so total must already be formatted; the
         * value passed to it is not parsed.
         */
        val totalAmount = if (isSubscription) "$total/${context.getString(R.string.month)}" else total
        when {
            !isExemptFromTaxes -> {
                // When taxes are shown, the total comes first and the summary follows it.
                // Otherwise the summary comes first and the total goes at the bottom. Both orders
                // end with a separator.
                if (showTaxes) {
                    renderPreviousTotalPrice(context, previousPrice, taxesLines, isSubscription)
                    taxesLines.add(RowView.SimpleRow(context.getString(R.string.total), totalAmount, TextType.BigBold))
                    taxesLines.add(RowView.Separator)
                    taxesLines.addAll(setTaxesSummary(context, taxes, isSubscription, locale))
                    taxesLines.add(RowView.Separator)
                } else {
                    taxesLines.addAll(setTaxesSummary(context, taxes, isSubscription, locale))
                    taxesLines.add(RowView.Separator)
                    renderPreviousTotalPrice(context, previousPrice, taxesLines, isSubscription)
                    taxesLines.add(RowView.SimpleRow(context.getString(R.string.total), totalAmount, TextType.BigBold))
                    taxesLines.add(RowView.Separator)
                }
            }

            else -> {
                // Exempt orders skip the tax summary, so taxes and locale have no effect on this
                // path.
                renderPreviousTotalPrice(context, previousPrice, taxesLines, isSubscription)
                taxesLines.add(RowView.SimpleRow(context.getString(R.string.total), totalAmount, TextType.BigBold))
                taxesLines.add(RowView.Separator)
            }
        }

        return taxesLines
    }

    fun setTaxesSummary(
        context: Context,
        taxes: Taxes?,
        isSubscription: Boolean? = false,
        locale: Locale? = null
    ): List<RowView> {
        // A null taxes object or a null taxableAmount is formatted as 0.0 instead of failing.
        val taxableAmount =
            if (isSubscription == true) {
                "${CountryLocale.getFormattedPriceWithCurrency(taxes?.taxableAmount ?: 0.0)}/${context.getString(R.string.month)}"
            } else {
                CountryLocale.getFormattedPriceWithCurrency(taxes?.taxableAmount ?: 0.0)
            }
        // A non-null combinedTaxPercentage selects the collapsed layout. Smart casting makes taxes
        // non-null inside this branch.
        return if (taxes?.combinedTaxPercentage != null) {
            val taxesDetails: MutableList<SubRowView> = mutableListOf()
            // Each detail becomes a SubRowView nested in the combined-tax row, and a null amount
            // is formatted as 0.0.
            taxes.taxDetails?.forEach {
                val taxTitle = "${it.name} (${it.percentage?.getStringTrailToZero() }%)"
                val taxAmount = CountryLocale.getFormattedPriceWithCurrency(it.amount ?: 0.0)
                taxesDetails.add(SubRowView.SimpleRow(taxTitle, taxAmount, TextType.Regular))
            }
            listOf(
                RowView.SimpleRow(context.getString(R.string.taxable_amount), taxableAmount, TextType.Regular),
                RowView.SimpleRowWithButton(
                    title = String.format(
                        context.getString(R.string.total_combined_tax),
                        taxes.combinedTaxPercentage?.getStringTrailToZero()),
                    amount = when {
                        isSubscription == true -> {
                            "${CountryLocale.getFormattedPriceWithCurrency(taxes.combinedTaxAmount)}/${context.getString(R.string.month)}"
                        }
                        else -> {
                            CountryLocale.getFormattedPriceWithCurrency(taxes.combinedTaxAmount)
                        }
                    },
                    textType = TextType.Regular,
                    btnIconId = null,
                    taxesDetailInfo = taxesDetails
                )
            )
        } else {
            // Without a combined percentage, each tax detail becomes its own top-level row after
            // the taxable amount. If taxes or taxDetails is null, only the taxable-amount row is
            // returned.
            val taxesSummary: MutableList<RowView> = mutableListOf()
            taxesSummary.addAll(listOf(RowView.SimpleRow(context.getString(R.string.taxable_amount), taxableAmount, TextType.Regular)))
            taxes?.taxDetails?.let { taxDetails ->
                taxDetails.forEach {
                    val taxAmount = when {
                        isSubscription == true -> {
                            "${CountryLocale.getFormattedPriceWithCurrency(it.amount ?: 0.0)}/${context.getString(R.string.month)}"
                        }
                        else -> {
                            CountryLocale.getFormattedPriceWithCurrency(it.amount ?: 0.0)
                        }
                    }
                    val taxTitle = "${it.name} (${it.percentage?.getStringTrailToZero() }%)"
                    taxesSummary.add(RowView.SimpleRow(taxTitle, taxAmount, TextType.Regular))
                }
            }
            taxesSummary
        }
    }

    /**
     * Appends the row to the caller's list in place, so the order of calls decides where it lands.
     * When previousPrice is null, nothing is added. It returns the same list instance.
     */
    private fun renderPreviousTotalPrice(
        context: Context,
        previousPrice: PreviousTotalPrice?,
        taxesLines: MutableList<RowView>,
        isSubscription: Boolean
    ): List<RowView> {
        // The destructuring follows the data class property order, so price binds to
        // previousPrice.
        previousPrice?.let { (title, price) ->
            val previousTotal = if (isSubscription) "$price/${context.getString(R.string.month)}" else price
            taxesLines.add(RowView.SimpleGrayAmountStrikeRow(title, previousTotal, TextType.Bold))
        }

        return taxesLines
    }
}
