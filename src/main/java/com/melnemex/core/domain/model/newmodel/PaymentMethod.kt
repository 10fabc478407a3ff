/*
 * Names the payment methods the model can express, from international card networks, cash and
 * PayPal to regional card brands.
 */
package com.melnemex.core.domain.model.newmodel

enum class PaymentMethod {
    VISA,
    MASTERCARD,
    CASH,
    AMERICAN_EXPRESS,
    DINERS_CLUB,
    PAYPAL,
    CORDOBESA,
    TARJETA_SHOPPING,
    NATIVA,
    NARANJA,
    CENCOSUD,
    CABAL,
    CORDIAL,
    ARGENCARD,
    CMR,
    MAESTRO,
    HIPERCARD,
    ELO,
    MAGNA,
    PRESTO,
    CODENSA
}
