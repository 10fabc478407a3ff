/*
 * Maps each BusinessType to the fixed label sent to analytics. Implementers get both a plain
 * function and an extension form.
 */
package com.melnemex.core.analytics.v2

import com.melnemex.core.domain.model.misc.BusinessType

interface BusinessTypeAnalyticsMapper {
    /**
     * The when has no else, so each BusinessType needs its own branch. For example, FIT maps to
     * "Fitness".
     */
    fun getAnalyticsString(businessType: BusinessType) = when (businessType) {
        BusinessType.LAUNDRY -> "Laundry"
        BusinessType.BEAUTY -> "Beauty"
        BusinessType.FIT -> "Fitness"
        BusinessType.RELAX -> "Relax"
        BusinessType.WORKS -> "Works"
    }

    fun BusinessType.toAnalyticsString() = getAnalyticsString(this)
}
