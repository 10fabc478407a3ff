/*
 * Holds only a non-null payment method id for a Mercado Pago request.
 */
package com.eltetix.data.network.io.requests

data class MercadoPagoRequest(
    val paymentMethodId: String
)
