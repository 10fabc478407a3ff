/*
 * Facebook events carry Bundle parameters plus either a value to sum or a purchase price.
 */
package com.melnemex.core.analytics.v2

import java.math.BigDecimal

interface FacebookEvent : BundledParametersAnalyticsEvent {
    interface NormalEvent : FacebookEvent {
        val valueToSum: Double
    }

    interface PurchaseEvent : FacebookEvent {
        val price: BigDecimal
    }
}
