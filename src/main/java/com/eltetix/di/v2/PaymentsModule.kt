/*
 * Registers the payment bindings in a Koin module: a shared PrefsManager, adapters that send
 * card-token regeneration and payment or coupon screens to app classes, and a Stripe client. The
 * PrefsManager single is built once per Koin container. Every factory binding builds a new object
 * on each lookup.
 */
package com.eltetix.di.v2

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.melnemex.core.data.legacy.CountryCredentialsProvider
import com.melnemex.core.payments.AuxFragmentTypes
import com.melnemex.core.payments.MercaCardTools
import com.melnemex.core.payments.PaymentIntentRetriever
import com.melnemex.core.session.data.prefs.PrefsManager
import com.eltetix.ui.AuxFragmentActivity
import com.eltetix.utils.CardTokensUtil
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val paymentsModule = module {

    single<PrefsManager> {
        PrefsManager.getInstance(androidContext())
    }

    factory<MercaCardTools> {
        object : MercaCardTools {

            override fun regenerateMercaCardToken(
                activity: Activity,
                idCard: String,
                newCVV: String,
                listener: (String) -> Unit
            ) {
                // A new CardTokensUtil bound to the caller's activity is built on every call. The
                // listener is passed on unchanged, so the adapter adds no handling of its own.
                CardTokensUtil(activity).regenerateMercaCardToken(idCard, newCVV, listener)
            }
        }
    }

    factory<PaymentIntentRetriever> {
        object : PaymentIntentRetriever {

            override fun getPaymentIntent(context: Context, isSubscription: Boolean, isCardOnly: Boolean): Intent =
                AuxFragmentActivity.createIntent(
                    context = context,
                    type = AuxFragmentTypes.FRAGMENT_PAYMENTS,
                    isSubscription = isSubscription,
                    isCardOnly = isCardOnly
                )

            /**
             * Coupons open the same activity with another fragment type. isSubscription is left
             * out here, so createIntent's default value applies.
             */
            override fun getCouponIntent(context: Context): Intent =
                AuxFragmentActivity.createIntent(
                    context = context,
                    type = AuxFragmentTypes.FRAGMENT_COUPONS,
                    isCardOnly = false
                )
        }
    }

    // ***********************************************************
    // ** Stripe
    // ***********************************************************

    factory<Stripe> {
        // init runs again on every Stripe lookup so the configuration holds this country's key. It
        // must come before the getInstance call below, which reads the publishable key back from
        // it.
        PaymentConfiguration.init(androidContext(), CountryCredentialsProvider.stripePublicKey)
        Stripe(
            context = androidContext(),
            publishableKey = PaymentConfiguration.getInstance(androidContext()).publishableKey
        )
    }
}
