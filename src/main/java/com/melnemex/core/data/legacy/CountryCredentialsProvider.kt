package com.melnemex.core.data.legacy

import com.melnemex.core.session.AppCoreSession
import com.melnemex.core.session.data.prefs.SessionPrefs

/**
 * Public keys of the payment providers (Stripe, Conekta, MercadoPago) for the session's country.
 * They are settings: the string resource "payment_<provider>_public_key_<country>" (e.g.
 * "payment_stripe_public_key_mx") wins over "payment_<provider>_public_key"; none ships a real
 * key. A missing setting gives "".
 */
object CountryCredentialsProvider {

    val stripePublicKey: String
        @JvmName("stripePublicKey") get() = publicKey("stripe")

    fun getStripePublicKey(): String = publicKey("stripe")

    fun getConektaPublicKey(): String = publicKey("conekta")

    fun getMercadoPagoPublicKey(): String = publicKey("mercadopago")

    private fun publicKey(provider: String): String {
        val context = AppCoreSession.context
        val name = "payment_${provider}_public_key"
        val country = SessionPrefs.countryCode.lowercase()
        val id = context.resources.getIdentifier("${name}_$country", "string", context.packageName)
            .takeIf { it != 0 }
            ?: context.resources.getIdentifier(name, "string", context.packageName)
        return if (id != 0) context.getString(id) else ""
    }
}
