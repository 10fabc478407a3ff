/*
 * Holds a subscription plan's period length and unit, its minimum periods before cancelling, two
 * prices and a nested fee list that defaults to empty when omitted.
 */
package com.melnemex.works.data.dto

/**
 * DTO for SubscriptionPlan response
 */
data class SubscriptionPlanResponse(
    val id: String,
    val name: String,
    val code: String,
    val periodDuration: Int,
    val periodDurationType: String,
    val minimumPeriodsBeforeCancelling: Int,
    val price: PriceResponse,
    val priceWithImmediateFees: PriceResponse,
    val fees: List<FeeResponse> = emptyList()
) {
    /**
     * Each fee pairs its own price with a delay amount, a delay unit and a charge frequency, kept
     * as unchecked raw values.
     */
    data class FeeResponse(
        val id: String,
        val name: String,
        val delayTime: Int,
        val delayTimeType: String,
        val chargeFrequency: String,
        val price: PriceResponse
    )
}
