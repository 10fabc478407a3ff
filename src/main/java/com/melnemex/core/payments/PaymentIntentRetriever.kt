/*
 * Contract that builds Intents for the payment flow, with subscription and card-only options, and
 * for coupons.
 */
package com.melnemex.core.payments

import android.content.Context
import android.content.Intent

interface PaymentIntentRetriever {
    fun getPaymentIntent(context: Context, isSubscription: Boolean, isCardOnly: Boolean = false): Intent
    fun getCouponIntent(context: Context): Intent
}
