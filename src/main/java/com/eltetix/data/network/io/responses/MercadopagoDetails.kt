package com.eltetix.data.network.io.responses

/**
 * Data structure for MercadoPago details
 */
data class MercadopagoDetails (
        val cardId: String,
        val paymentMethodId: String
)
