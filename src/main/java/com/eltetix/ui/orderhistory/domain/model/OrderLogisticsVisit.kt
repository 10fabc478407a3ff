/*
 * One logistics visit, with its date kept as preformatted text and a flag saying whether it is
 * delayed.
 */
package com.eltetix.ui.orderhistory.domain.model

data class OrderLogisticsVisit(
    val formattedDate: String,
    val isDelayed: Boolean
)
