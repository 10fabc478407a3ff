/*
 * Wraps the logistics type code attached to an order.
 */
package com.eltetix.data.models.order

import com.eltetix.data.models.LogisticsType

data class OrderLogistics(val code: LogisticsType)
