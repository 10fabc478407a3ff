// Stand-in for the MercadoPago "lite" SDK (com.mercadopago.lite, not served), a card tokenizer: a
// billing service, so this plain stand-in answers every request with a failure and makes no token.
package com.mercadopago.lite.model

class SavedCardToken {
    var cardId: String? = null
    var securityCode: String? = null
}
