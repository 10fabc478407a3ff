/*
 * Holds a plan's price figures, with optional VAT-exclusive values that default to null.
 */
package com.eltetix.ui.subscription.domain.model

import java.io.Serializable

data class Pricing(
    val price : Float,
    val logisticsPrice : Float,
    val priceWithLogistics : Float,
    val savingPercentage : Int,
    val priceWithoutVat : Float? = null,
    val logisticsPriceWithoutVat: Float?=null
) : Serializable
