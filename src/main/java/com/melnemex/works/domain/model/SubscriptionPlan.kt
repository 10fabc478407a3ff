/*
 * Immutable plan terms: period length and unit, the minimum periods before cancelling, and prices.
 */
package com.melnemex.works.domain.model

data class SubscriptionPlan(
    val id: String,
    val name: String,
    val code: String,
    val periodDuration: Int,
    val periodDurationType: PeriodDurationTime,
    val minimumPeriodsBeforeCancelling: Int,
    val price: Price,
    val priceWithImmediateFees: Price,
    val fees: List<Fee> = emptyList(),
)
