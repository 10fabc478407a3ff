/*
 * Holds one saved payment method and turns its code into what the UI shows: a drawable id, a title
 * and a secondary label. All three display methods use the same grouping of codes. Card-style
 * codes (SMART, STRIPE_CUSTOMER, STRIPE_PSD2, CONEKTA_CUSTOMER, MERCADOPAGO_CUSTOMER) read card
 * data from details, and the two Braintree codes show PayPal. CASH and JEFF_CARD have their own
 * entries, and unmatched codes fall back to a generic card icon or an empty string.
 */
package com.eltetix.data.network.io.responses

import android.content.Context
import com.melnemex.R
import com.melnemex.infrastructure.localization.CountryLocale
import com.eltetix.data.models.PaymentCardType
import com.eltetix.data.models.PaymentType

data class ResponsePayments (
    val code: String,
    val id: String?,
    val details: DetailsPayments?
){

    /**
     * Uses an exact, case-sensitive string match against the JEFF_CARD type.
     */
    fun isJeffCard(): Boolean {
        return code == PaymentType.JEFF_CARD.type
    }

    fun isCash(): Boolean {
        return code == PaymentType.CASH.type
    }

    /**
     * Card codes choose a brand icon from details.issuer, and fall back to the generic card icon
     * when details or issuer is null.
     */
    fun getIconPayment(): Int {
        if (code == PaymentType.SMART.type
            || code == PaymentType.STRIPE_CUSTOMER.type
            || code == PaymentType.STRIPE_PSD2.type
            || code == PaymentType.CONEKTA_CUSTOMER.type
            || code == PaymentType.MERCADOPAGO_CUSTOMER.type
            ) {
            return if (this.details?.issuer != null) {
                // This when has no else, so to work as an expression it must list each issuer
                // value.
                when (this.details.issuer) {
                    PaymentCardType.VISA -> {
                        R.drawable.ic_card_visa
                    }
                    PaymentCardType.AMERICANEXPRESS -> {
                        R.drawable.ic_card_amex
                    }
                    PaymentCardType.MASTERCARD -> {
                        R.drawable.ic_card_mastercard
                    }
                    PaymentCardType.OTHERS -> {
                        R.drawable.ic_card_gerenic
                    }
                }
            } else R.drawable.ic_card_gerenic
        } else if (code == PaymentType.BRAINTREE_CUSTOMER.type
            || code == PaymentType.BRAINTREE_TOKEN.type)  {
            return R.drawable.ic_payment_method_paypal
        } else if (code == PaymentType.CASH.type) {
            return R.drawable.ic_payment_method_cash_3
        } else if (code == PaymentType.JEFF_CARD.type) {
            return R.drawable.ic_jeff_card_small
        } else {
            return R.drawable.ic_card_gerenic
        }
    }

    /**
     * For card codes the title is the brand plus the last digits; for example, issuer VISA with
     * lastDigits 4242 gives "VISA - 4242", and American Express is shortened to "AE".
     */
    fun getTitlePayment(context: Context): String {
            if (code == PaymentType.SMART.type
                || code == PaymentType.STRIPE_CUSTOMER.type
                || code == PaymentType.STRIPE_PSD2.type
                || code == PaymentType.CONEKTA_CUSTOMER.type
                || code == PaymentType.MERCADOPAGO_CUSTOMER.type
                ) {
                // Card codes need non-null details here, because the !! throws otherwise. A null
                // issuer gives the localized generic title without digits.
                if (details!!.issuer != null) {
                    val type = when (details.issuer) {
                        PaymentCardType.VISA -> {
                            "VISA"
                        }
                        PaymentCardType.AMERICANEXPRESS -> {
                            "AE"
                        }
                        PaymentCardType.MASTERCARD -> {
                            "MASTERCARD"
                        }
                        PaymentCardType.OTHERS -> {
                            context.getString(R.string.paidCardTtile)
                        }
                        else -> {
                            context.getString(R.string.paidCardTtile)
                        }
                    }
                    return "$type - ${details.lastDigits}"
                } else return context.getString(R.string.paidCardTtile)
            } else if (code == PaymentType.BRAINTREE_CUSTOMER.type
                || code == PaymentType.BRAINTREE_TOKEN.type)  {
                return "PAYPAL"
            } else if (code == PaymentType.CASH.type) {
                return context.getString(R.string.payment_cash_a)
            } else if (code == PaymentType.JEFF_CARD.type) {
                return context.getString(R.string.jeffCard)
            } else {
                // Unmatched codes get an empty title, whereas getIconPayment still returns a
                // generic icon for them.
                return  ""
            }
        }

    fun getLabelPayment(context: Context): String {
        if (code == PaymentType.SMART.type
            || code == PaymentType.STRIPE_CUSTOMER.type
            || code == PaymentType.STRIPE_PSD2.type
            || code == PaymentType.CONEKTA_CUSTOMER.type
            || code == PaymentType.MERCADOPAGO_CUSTOMER.type
            ) {
            // Month and year are joined with a slash and no padding; details must be non-null, as
            // in the title.
            return "${details!!.expirationMonth}/${details.expirationYear}"
        } else if (code == PaymentType.BRAINTREE_CUSTOMER.type || code == PaymentType.BRAINTREE_TOKEN.type) {
            // A PayPal entry without details or email gets an empty label instead of an exception.
            return details?.email ?: ""
        } else if (code == PaymentType.CASH.type) {
            return context.getString(R.string.cash_payment)
        } else if (code == PaymentType.JEFF_CARD.type) {
            if (details!!.jeffCard != null){
                // The balance is formatted with currency by CountryLocale and placed after the
                // localized balance prefix.
                return  "${context.getString(R.string.jeffCard_balance)} ${CountryLocale.getFormattedPriceWithCurrency(details.jeffCard!!.balance)}"
            } else
                return "" }
        else{
            return ""
        }
    }

    companion object {

        /**
         * Gives a local cash entry with no id or details; no display method reads details for the
         * CASH code.
         */
        fun getCashMethod(): ResponsePayments =
            ResponsePayments(PaymentType.CASH.type, null, null)
    }
}
