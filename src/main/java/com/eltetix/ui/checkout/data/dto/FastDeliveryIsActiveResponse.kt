/*
 * Carries a single flag saying whether fast delivery is available.
 */
package com.eltetix.ui.checkout.data.dto

data class FastDeliveryIsActiveResponse(
    val hasFastDelivery: Boolean
)
