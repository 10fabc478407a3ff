/*
 * Request body carrying a single device-data string for a payment call.
 */
package com.eltetix.data.network.io.requests

data class PaymentData (
    val deviceData: String
)
