/*
 * Card details for a stored payment method (expiry, last digits, issuer, security-code flag), plus
 * email and wallet-specific details; every field is nullable.
 */
package com.eltetix.data.network.io.responses

import com.eltetix.data.models.PaymentCardType

data class DetailsPayments(
    val expirationYear: String?,
    val lastDigits: String?,
    val expirationMonth: String?,
    val issuer: PaymentCardType?,
    val email: String?,
    val securityCodeRequired: Boolean?,
    val mercadoPago: MercadopagoDetails?,
    val jeffCard: JeffCardDetails?,
)
