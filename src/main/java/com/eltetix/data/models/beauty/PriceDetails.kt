/*
 * Price of a beauty service; @Keep stops shrinking from removing or renaming it.
 */
package com.eltetix.data.models.beauty

import androidx.annotation.Keep

@Keep
data class PriceDetails(
    val price: Double
)
