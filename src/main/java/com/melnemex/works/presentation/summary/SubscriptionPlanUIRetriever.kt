/*
 * Builds localized text for a subscription plan: a period name, a rate string and a plan-type
 * label. Each string comes from Android string resources through the Context passed in, so the
 * output follows the device language.
 */
package com.melnemex.works.presentation.summary

import android.content.Context
import com.melnemex.works.R
import com.melnemex.works.domain.model.PeriodDurationTime
import com.melnemex.works.domain.model.PeriodDurationTime.MINUTE
import com.melnemex.works.domain.model.PeriodDurationTime.MONTH
import com.melnemex.works.domain.model.PeriodDurationTime.YEAR
import com.melnemex.works.domain.model.SubscriptionPlan
import com.melnemex.works.presentation.subscription.PriceUIRetriever

interface SubscriptionPlanUIRetriever : PriceUIRetriever {

    fun PeriodDurationTime.getName(context: Context): String {
        return when (this) {
            MINUTE -> context.getString(R.string.year)
            MONTH -> context.getString(R.string.month)
            YEAR -> context.getString(R.string.year)
        }
    }

    /**
     * Joins the plan's net amount with its currency and the period name, then adds an asterisk,
     * giving text shaped like "<net price>/<period name>*".
     */
    fun SubscriptionPlan.getRate(context: Context): String {
        return "${price.getNetAmountWithCurrency(context)}/${periodDurationType.getName(context)}*"
    }

    /**
     * Branches are checked in order. YEAR matches whatever the minimum period count is. MONTH
     * needs exactly 0 or 12 minimum periods. Any other case, such as MONTH with 6, returns null,
     * so callers must handle a missing label.
     */
    fun SubscriptionPlan.getType(context: Context): String? {
        return when {
            periodDurationType == YEAR -> context.getString(R.string.works_plan_type_single_payment)

            periodDurationType == MONTH && minimumPeriodsBeforeCancelling == 0 -> {
                context.getString(R.string.works_plan_type_cancel_anytime)
            }

            periodDurationType == MONTH && minimumPeriodsBeforeCancelling == 12 -> {
                context.getString(R.string.works_plan_type_one_year_commitment)
            }

            else -> null
        }
    }
}
