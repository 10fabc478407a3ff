/*
 * Supplies the Stripe SDK with ephemeral keys. When the SDK asks for one, it requests a key from
 * PaymentService for the current customer id and session country code, passing the SDK's
 * apiVersion through. The asynchronous reply goes to the SDK's listener, and every branch also
 * invokes either successHandler or errorHandler.
 */
package com.eltetix.utils

import com.melnemex.core.session.data.prefs.SessionPrefs
import com.eltetix.data.network.api.ApiService
import com.eltetix.data.network.remote.PaymentService
import com.eltetix.managers.AccountManager
import com.stripe.android.EphemeralKeyProvider
import com.stripe.android.EphemeralKeyUpdateListener
import com.melnemex.core.network.api.ApiCallback2

class EphemeralCustomKeyProvider(
    val successHandler: () -> Unit,
    val errorHandler: () -> Unit
) :
    EphemeralKeyProvider {
    override fun createEphemeralKey(
        apiVersion: String,
        keyUpdateListener: EphemeralKeyUpdateListener
    ) {
        ApiService.getService(PaymentService::class.java)
            .getEphemeralKey(
                AccountManager.customer.id,
                SessionPrefs.countryCode,
                apiVersion
            )
            .enqueue(object : ApiCallback2<HashMap<String, Any>>() {

                override fun onSuccess(response: HashMap<String, Any>?) {
                    // A missing body, a missing or non-string rawJson, and network errors are all
                    // reported to the SDK with code 500.
                    if (response == null) {
                        keyUpdateListener.onKeyUpdateFailure(500, "Null response")
                        errorHandler.invoke()
                        return
                    }
                    if (response.containsKey("rawJson") &&
                        response["rawJson"] is String
                    ) {
                        // The SDK receives the raw JSON text, not the parsed map.
                        keyUpdateListener.onKeyUpdate(response["rawJson"] as String)
                        successHandler.invoke()
                    } else {
                        keyUpdateListener.onKeyUpdateFailure(500, "Invalid rawJson response")
                        errorHandler.invoke()
                    }
                }

                override fun onError(error: ApiCallback2.Error) {
                    keyUpdateListener.onKeyUpdateFailure(500, error.message)
                    errorHandler.invoke()
                }

            })
    }
}
