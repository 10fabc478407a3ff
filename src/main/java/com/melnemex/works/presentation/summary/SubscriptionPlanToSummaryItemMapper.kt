/*
 * Maps a SubscriptionPlan to a SummaryItem by carrying its price and period type, while leaving
 * the title and delay time null.
 */
package com.melnemex.works.presentation.summary

import com.melnemex.works.domain.model.SubscriptionPlan
import com.melnemex.works.presentation.subscription.PriceUIRetriever
import org.koin.core.KoinComponent

interface SubscriptionPlanToSummaryItemMapper : KoinComponent, PriceUIRetriever {

    /**
     * Both flags default to false, so a plain call gives a row that is not highlighted and does
     * not show taxes. The shown mappers set isHighlighted only here.
     */
    fun SubscriptionPlan.toSummaryItem(
        isHighlighted: Boolean = false,
        includeTaxes: Boolean = false,
    ) = SummaryItem(
        title = null,
        price = price,
        isHighlighted = isHighlighted,
        periodDurationType = periodDurationType,
        delayTime = null,
        showTaxes = includeTaxes,
    )
}
