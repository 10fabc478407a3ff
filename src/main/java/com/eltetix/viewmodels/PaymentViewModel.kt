/*
 * Fetches what a payment flow needs from a backend and the Stripe SDK, and hands each result to a
 * plain callback rather than to observable state. Saving a card takes two asynchronous steps in a
 * chain: Stripe first turns the card and holder name into a payment method, and only when that
 * succeeds does the backend issue a setup-intent secret for the session's country. Payment intents
 * and currency conversion each take a single backend call. Each error callback passes false or
 * null and reports the error to the injected tracker.
 */
package com.eltetix.viewmodels

import androidx.lifecycle.ViewModel
import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.network.api.ApiCallback2
import com.melnemex.core.network.dto.RequestPaymentIntent
import com.melnemex.core.network.dto.ResponsePaymentIntent
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.eltetix.data.network.api.ApiService
import com.eltetix.data.network.io.requests.ExchangeRateBody
import com.eltetix.data.network.io.requests.RequestSetupIntent
import com.eltetix.data.network.io.requests.ResponseSetupIntent
import com.eltetix.data.network.remote.PaymentService
import com.eltetix.data.network.remote.PlatformExchangeRateService
import com.eltetix.managers.AccountManager
import com.stripe.android.ApiResultCallback
import com.stripe.android.Stripe
import com.stripe.android.model.Card
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import org.koin.core.KoinComponent
import org.koin.core.inject

class PaymentViewModel : ViewModel(), KoinComponent {

    /**
     * Resolved from Koin on first use, which is the first time an error is reported; the NONE mode
     * puts no locking around that first resolution.
     */
    private val errorTrackerComponent: ErrorTrackerComponent by inject(mode = LazyThreadSafetyMode.NONE)

    /**
     * The callback receives a success flag, the payment method id from Stripe and the setup-intent
     * secret from the backend, so both values arrive together in one call.
     */
    fun getStripeSetupIntentSecret(stripeInstance: Stripe, card: Card, cardHolderName: String, callback: (Boolean, String?, String?) -> Unit) {
        val billingDetails: PaymentMethod.BillingDetails = PaymentMethod.BillingDetails.Builder()
                .setName(cardHolderName)
                .build()

        val cardParams = card.toPaymentMethodParamsCard()

        stripeInstance.createPaymentMethod(PaymentMethodCreateParams.create(cardParams, billingDetails), callback = object : ApiResultCallback<PaymentMethod> {
            override fun onSuccess(paymentMethod: PaymentMethod) {
                val paymentMethodID = paymentMethod.id
                val countryCode = SessionPrefs.countryCode
                // This request starts only after Stripe has accepted the card; if it then fails,
                // the callback still gets false and the payment method id is dropped.
                ApiService.getService(PaymentService::class.java).setupIntent(RequestSetupIntent(countryCode)).enqueue(object : ApiCallback2<ResponseSetupIntent>() {
                    override fun onSuccess(response: ResponseSetupIntent?) {

                        // A null body counts as a failure but, unlike onError, is not sent to the
                        // tracker.
                        response?.let {
                            val intentSecret = it.stripeSetupIntentSecret
                            callback(true, paymentMethodID, intentSecret)
                        } ?: callback(false, null, null)
                    }

                    override fun onError(error: Error) {
                        callback(false, null, null)
                        errorTrackerComponent.trackError(Exception(error.exception))
                    }
                })

            }

            // Stripe rejected or could not create the payment method, so no backend call is made.
            override fun onError(e: Exception) {
                callback(false, null, null)
                e.printStackTrace()
                errorTrackerComponent.trackError(e)
            }
        })
    }

    /**
     * Sends the amount unchanged with the current customer's id, read at call time; the callback
     * gets a success flag and the payment-intent secret.
     */
    fun getStripePaymentIntentSecret(amount: Double, callback: (Boolean, String?) -> Unit) {
        val countryCode = SessionPrefs.countryCode
        ApiService.getService(PaymentService::class.java).paymentIntent(RequestPaymentIntent(countryCode, AccountManager.customer.id, amount)).enqueue(object : ApiCallback2<ResponsePaymentIntent>() {
            override fun onSuccess(response: ResponsePaymentIntent?) {

                response?.let {
                    val intentSecret = it.stripePaymentIntentSecret
                    callback(true, intentSecret)
                } ?: callback(false, null)
            }

            override fun onError(error: Error) {
                callback(false, null)
                errorTrackerComponent.trackError(Exception(error.exception))
            }
        })
    }

    /**
     * ExchangeRateBody is both the request and the response type. The listener gets null both on
     * error and when the body or its conversion is null, so callers cannot tell these cases apart.
     */
    fun convert(from: String, to: String, amount: Float, listener: ((Float?) -> Unit)) {
        ApiService.getService(PlatformExchangeRateService::class.java).convert(ExchangeRateBody(from, to, amount)).enqueue(object : ApiCallback2<ExchangeRateBody>() {
            override fun onSuccess(response: ExchangeRateBody?) {
                listener(response?.conversion)
            }

            override fun onError(error: Error) {
                listener(null)
                errorTrackerComponent.trackError(Exception(error.exception))
            }
        })
    }
}
