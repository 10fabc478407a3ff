/*
 * Supplies a default mapping from each PaymentMethod constant to its icon drawable, available to
 * any class that implements this interface.
 */
package com.melnemex.core.payments

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.melnemex.core.domain.model.newmodel.PaymentMethod

interface PaymentMethodDrawableAdapter {
    /**
     * A member extension, so it can only be called as method.getDrawable(context) inside an
     * implementing class or a scope with one as receiver.
     */
    fun PaymentMethod.getDrawable(context: Context): Drawable {
        // The when has no else branch, so a new PaymentMethod constant fails to compile until it
        // is given an icon here.
        val iconRes = when (this) {
            PaymentMethod.VISA -> R.drawable.ic_card_visa
            PaymentMethod.MASTERCARD -> R.drawable.ic_card_mastercard
            PaymentMethod.CASH -> R.drawable.ic_payment_method_cash
            PaymentMethod.AMERICAN_EXPRESS -> R.drawable.ic_card_amex
            PaymentMethod.DINERS_CLUB -> R.drawable.ic_dinersclub
            PaymentMethod.PAYPAL -> R.drawable.iconpaymentpaypal
            PaymentMethod.CORDOBESA -> R.drawable.iconpaymentcordobesa
            PaymentMethod.TARJETA_SHOPPING -> R.drawable.iconpaymenttarjetashopping
            PaymentMethod.NATIVA -> R.drawable.iconpaymentnativa
            PaymentMethod.NARANJA -> R.drawable.iconpaymentnaranja
            PaymentMethod.CENCOSUD -> R.drawable.iconpaymentcencosud
            PaymentMethod.CABAL -> R.drawable.iconpaymentcabal
            PaymentMethod.CORDIAL -> R.drawable.iconpaymentcordial
            PaymentMethod.ARGENCARD -> R.drawable.iconpaymentargencard
            PaymentMethod.CMR -> R.drawable.iconpaymentcmr
            PaymentMethod.MAESTRO -> R.drawable.iconpaymentmaestro
            PaymentMethod.HIPERCARD -> R.drawable.iconpaymenthipercard
            PaymentMethod.ELO -> R.drawable.iconpaymentelo
            PaymentMethod.MAGNA -> R.drawable.icpaymentmagna
            PaymentMethod.PRESTO -> R.drawable.iconpaymentpresto
            PaymentMethod.CODENSA -> R.drawable.iconpaymentcodensa
        }
        // The !! throws a NullPointerException if the resource cannot be loaded, instead of
        // returning null.
        return ContextCompat.getDrawable(context, iconRes)!!
    }
}
