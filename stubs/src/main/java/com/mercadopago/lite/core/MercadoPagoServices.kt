// Stand-in for the MercadoPago "lite" SDK (com.mercadopago.lite, not served), a card tokenizer: a
// billing service, so this plain stand-in answers every request with a failure and makes no token.
package com.mercadopago.lite.core

import android.content.Context
import com.mercadopago.lite.callbacks.Callback
import com.mercadopago.lite.model.ApiException
import com.mercadopago.lite.model.CardToken
import com.mercadopago.lite.model.IdentificationType
import com.mercadopago.lite.model.PaymentMethod
import com.mercadopago.lite.model.SavedCardToken
import com.mercadopago.lite.model.Token

class MercadoPagoServices private constructor() {

    fun createToken(cardToken: CardToken, callback: Callback<Token>) = callback.failure(unavailable())

    fun createToken(savedCardToken: SavedCardToken, callback: Callback<Token>) = callback.failure(unavailable())

    fun getPaymentMethods(callback: Callback<List<PaymentMethod>>) = callback.failure(unavailable())

    fun getIdentificationTypes(callback: Callback<List<IdentificationType>>) = callback.failure(unavailable())

    private fun unavailable() = ApiException(503, "MercadoPago is not available (stand-in)")

    class Builder {
        fun setContext(context: Context) = this

        fun setPublicKey(publicKey: String?) = this

        fun build() = MercadoPagoServices()
    }
}
