/*
 * Logs, at info level, the logistics type and the purchase for the case where either one is null.
 */
package com.eltetix.viewmodels

import com.melnemex.generic.util.KLog
import com.eltetix.data.models.LogisticsType
import com.eltetix.data.models.Purchase

object CreateOrderNullLogger : (Purchase?, LogisticsType?) -> Unit {
    override fun invoke(purchase: Purchase?, logisticsType: LogisticsType?) {
        KLog.i("purchase or logistictype is null (logisticType: $logisticsType, purchase: $purchase)")
    }
}
