/*
 * Asynchronously fetches a Braintree client token for the session's country code and the current
 * customer. The result goes to a plain Kotlin callback instead of an API callback object.
 */
package com.eltetix.utils

import com.melnemex.core.network.api.ApiCallback2
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.eltetix.data.network.io.responses.ResponseBraintreeClientToken
import com.eltetix.data.network.remote.PaymentService
import com.eltetix.managers.AccountManager
import javax.inject.Inject

class BraintreeClientKeyProvider @Inject constructor(val paymentService: PaymentService) {

    /**
     * The callback gets (token, null) on success, where the token itself can still be null if the
     * response or its field is null, or (null, error) on failure.
     */
    fun retrieveClientToken(callback: (String?, ApiCallback2.Error?) -> Unit) {
        // The country code and customer id are read at call time, so a token requested before
        // login or a country change reflects the old values.
        paymentService.getBraintreeTokenFromCountryCodeAndCustomerId(
            SessionPrefs.getCountryCode(),
            AccountManager.customer.id
        ).enqueue(object :
            ApiCallback2<ResponseBraintreeClientToken>() {

            override fun onSuccess(response: ResponseBraintreeClientToken?) {
                callback(
                    response?.clientToken,
                    null
                )
            }

            override fun onError(error: Error) {
                callback(
                    null,
                    error
                )
            }
        })
    }

}
