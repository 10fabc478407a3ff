// Stand-in for the MercadoPago "lite" SDK (com.mercadopago.lite, not served), a card tokenizer: a
// billing service, so this plain stand-in answers every request with a failure and makes no token.
package com.mercadopago.lite.model

import android.content.Context

class CardToken {
    var cardNumber: String? = null
    var expirationMonth: Int? = null
    var expirationYear: Int? = null
    var securityCode: String? = null
    var cardholder: Cardholder? = null

    /** The SDK attaches a device fingerprint here; nothing is collected by this stand-in. */
    fun setDevice(context: Context) {
    }
}
