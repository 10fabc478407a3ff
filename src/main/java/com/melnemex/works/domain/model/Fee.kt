/*
 * Immutable named fee record carrying a nested Price value.
 */
package com.melnemex.works.domain.model

data class Fee(
    val id: String,
    val name: String,
    val delayTime: Int,
    val chargeFrequency: String,
    val price: Price,
)
