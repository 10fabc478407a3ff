/*
 * Builds a domain SubscriptionPlan from its response. The plan price, the price with immediate
 * fees and each fee's price all go through the inherited PriceMapper. The period duration type
 * string is resolved by PeriodDurationTime.fromValue, and fees keep their response order.
 */
package com.melnemex.works.data.mapper

import com.melnemex.works.data.dto.SubscriptionPlanResponse
import com.melnemex.works.domain.model.Fee
import com.melnemex.works.domain.model.PeriodDurationTime
import com.melnemex.works.domain.model.SubscriptionPlan

interface SubscriptionPlanMapper: PriceMapper  {

    fun SubscriptionPlanResponse.toSubscriptionPlan(): SubscriptionPlan {
        return SubscriptionPlan(
            id = id,
            name = name,
            code = code,
            minimumPeriodsBeforeCancelling = minimumPeriodsBeforeCancelling,
            periodDuration = periodDuration,
            periodDurationType = PeriodDurationTime.fromValue(
                periodDurationType
            ),
            price = price.toPrice(),
            priceWithImmediateFees = priceWithImmediateFees.toPrice(),
            fees = fees.map { it.toFee() }
        )
    }


    /**
     * Maps one nested fee: delay time and charge frequency are copied unchanged and the price is
     * converted. toSubscriptionPlan calls it once per fee.
     */
    fun SubscriptionPlanResponse.FeeResponse.toFee(): Fee {
        return Fee(
            id = id,
            name = name,
            delayTime = delayTime,
            chargeFrequency = chargeFrequency,
            price = price.toPrice()
        )
    }

}
