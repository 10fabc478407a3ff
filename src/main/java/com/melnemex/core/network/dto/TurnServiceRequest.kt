/*
 * One service reservation entry, sent in TurnWithServicesRequest's list.
 */
package com.melnemex.core.network.dto

data class TurnServiceRequest(
    val reservationType: String,
    val productId: String,
    val productType: String,
)
