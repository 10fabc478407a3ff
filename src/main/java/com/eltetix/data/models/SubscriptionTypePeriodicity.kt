/*
 * Periodicity record whose code, one of three fixed values, maps to a short localized label from
 * string resources.
 */
package com.eltetix.data.models

import android.content.Context

import com.melnemex.R

data class SubscriptionTypePeriodicity(
    val id: String,
    val code: CODE
) {
    fun periodicityAsString(context: Context): String {
        // The when has no else branch, so a new CODE value fails to compile until it gets a branch
        // here.
        return when (code) {
            CODE.WEEKLY -> {
                context.getString(R.string.periocity_weekly_short)
            }
            CODE.BIWEEKLY -> {
                context.getString(R.string.periocity_biweekly_short)
            }
            CODE.MONTHLY -> {
                context.getString(R.string.periocity_monthly_short)
            }
        }
    }

    enum class CODE { WEEKLY, BIWEEKLY, MONTHLY }
}
