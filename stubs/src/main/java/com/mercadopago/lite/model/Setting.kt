// Stand-in for the MercadoPago "lite" SDK (com.mercadopago.lite, not served), a card tokenizer: a
// billing service, so this plain stand-in answers every request with a failure and makes no token.
package com.mercadopago.lite.model

/** A payment method's setting for the card numbers that match binPattern (a regex on the number's start). */
class Setting(val binPattern: String) {

    companion object {
        @JvmStatic
        fun getSettingByBin(settings: List<Setting>?, bin: String?): Setting? =
            if (bin == null) null
            else settings?.firstOrNull { Regex(it.binPattern).containsMatchIn(bin.take(6)) }
    }
}
