/*
 * Holds one summary row. The nullable title, period type and delay let the fee and plan mappers
 * each fill only the fields they have.
 */
package com.melnemex.works.presentation.summary

import com.melnemex.works.domain.model.PeriodDurationTime
import com.melnemex.works.domain.model.Price

data class SummaryItem(
    val title: String?,
    val price: Price,
    val periodDurationType: PeriodDurationTime?,
    val delayTime: Int?,
    val showTaxes: Boolean = false,
    val isHighlighted: Boolean = false,
)
