/*
 * One beauty service with its price details; only timing is declared nullable.
 */
package com.eltetix.data.models.beauty

import androidx.annotation.Keep

@Keep
data class Service(
    val name: String,
    val id: String,
    val code: String,
    val priceDetails: PriceDetails,
    val productType: String,
    val timing: Int?
)
