/*
 * Maps a domain Fee to a SummaryItem row by copying its name, price and delay time; a fee row
 * never carries a period type.
 */
package com.melnemex.works.presentation.summary

import com.melnemex.works.domain.model.Fee
import com.melnemex.works.presentation.subscription.PriceUIRetriever
import org.koin.core.KoinComponent

interface FeeToSummaryItemMapper : KoinComponent, PriceUIRetriever {

    /**
     * Both mappers in this package produce SummaryItem. This one sets periodDurationType to null,
     * and it shows taxes only when the caller passes includeTaxes as true.
     */
    fun Fee.toSummaryItem(
        includeTaxes: Boolean = false,
    ) = SummaryItem(
        title = name,
        price = price,
        periodDurationType = null,
        delayTime = delayTime,
        showTaxes = includeTaxes,
    )
}
