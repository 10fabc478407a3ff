/*
 * Maps each payment method to its code string, which is compared with ResponsePayments.code to
 * filter a payments response.
 */
package com.eltetix.data.models

enum class PaymentType(val type: String) {

    SMART("SMART"),
    STRIPE_CUSTOMER("STRIPE-CUSTOMER"),
    STRIPE_PSD2("STRIPE-PSD2"),
    CONEKTA_CUSTOMER("CONEKTA-CUSTOMER"),
    BRAINTREE_TOKEN("BRAINTREE-TOKEN"),
    BRAINTREE_CUSTOMER("BRAINTREE-CUSTOMER"),
    MERCADOPAGO_CUSTOMER("MERCADOPAGO-CUSTOMER"),
    JEFF_CARD("JEFF-CARD"),
    CASH("CASH");

    companion object {
        fun getValidTypes(): List<String> {
            return PaymentType.values().map { it.type }
        }

        fun getValidPaymentTypes(responsePayments: List<com.eltetix.data.network.io.responses.ResponsePayments>, isPSD2FlowEnabled: Boolean): List<com.eltetix.data.network.io.responses.ResponsePayments> {
            // Keeps only known codes, then STRIPE-PSD2 when the PSD2 flow is on, SMART when it is
            // off, and BRAINTREE-CUSTOMER and MERCADOPAGO-CUSTOMER either way; with the flag off,
            // STRIPE-PSD2, CASH and JEFF-CARD are dropped.
            return responsePayments
                    .filter { getValidTypes().contains(it.code) }
                    .filter { (it.code == STRIPE_PSD2.type && isPSD2FlowEnabled) || (it.code == SMART.type && !isPSD2FlowEnabled) || (it.code == PaymentType.BRAINTREE_CUSTOMER.type) || (it.code == PaymentType.MERCADOPAGO_CUSTOMER.type) }
        }
    }
}
