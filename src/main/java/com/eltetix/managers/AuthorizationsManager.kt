/*
 * Fetches, accepts and denies authorizations through ProviderService and reports every outcome to
 * a caller-supplied callback instead of returning a value. Each method gets the service from
 * ApiService, enqueues an asynchronous call, and maps success or error to a callback argument: a
 * list or null, an order id or null, or a success flag with an optional error. The object holds no
 * fields, so calls share no state and can be made in any order. Accept and deny build the same
 * request body from the authorization ids.
 */
package com.eltetix.managers

import com.google.gson.Gson
import com.melnemex.core.network.api.ApiCallback2
import com.melnemex.generic.util.KLog
import com.eltetix.data.models.AUTHORIZATION_STATE
import com.eltetix.data.models.Authorization
import com.eltetix.data.network.api.ApiService
import com.eltetix.data.network.io.requests.AuthorizationConfirmRequestBody
import com.eltetix.data.network.io.responses.AuthorizationsOrderResponse
import com.eltetix.data.network.io.responses.AuthorizationsResponse
import com.eltetix.data.network.remote.Projection
import com.eltetix.data.network.remote.ProviderService
import kotlin.jvm.JvmStatic

object AuthorizationsManager {
    fun getAuthorizationsByOrderIdAndStatus(
        orderId: String,
        status: AUTHORIZATION_STATE,
        callback: (List<Authorization>?) -> Unit
    ) {
        // The service is looked up anew on every call rather than cached.
        val providerService =
            ApiService.getService(ProviderService::class.java)
        val call = providerService.findAuthorizationsByOrderIdAndStatus(
            orderId,
            status,
            Projection.FULL
        )
        call.enqueue(object : ApiCallback2<AuthorizationsResponse?>() {
            override fun onSuccess(response: AuthorizationsResponse?) {
                // Null is passed when the response is null, when the list is null, or when it is
                // empty, so the caller cannot tell an empty result from a failure.
                if (response != null) {
                    val authorizations = response.getAuthorizationsWithEcommerceProducts()
                    if (authorizations != null && authorizations.isNotEmpty()) {
                        callback(authorizations)
                    } else {
                        callback(null)
                    }
                } else {
                    callback(null)
                }
            }

            // Errors are logged and then reported as null, the same as an empty result.
            override fun onError(error: Error) {
                KLog.e("Authorizations onError: $error")
                callback(null)
            }
        })
    }

    /**
     * Exposed as a static method so Java callers can reach it without the object instance.
     */
    @JvmStatic
    fun findOrderIdByWaitingStatus(callback: (String?) -> Unit) {
        // The try only covers building and enqueuing the call; failures of the request itself
        // arrive later through onError.
        try {
            val providerService =
                ApiService.getService(ProviderService::class.java)
            val call = providerService.findAuthorizationsByCustomer(AccountManager.customer.id)
            call.enqueue(object : ApiCallback2<AuthorizationsOrderResponse?>() {
                override fun onSuccess(response: AuthorizationsOrderResponse?) {
                    // Picks the first authorization that is both not expired and waiting; for
                    // example, [expired and waiting, unexpired and waiting] yields the second
                    // one's order id. Any null along the chain gives null.
                    val waitingAuthorization =
                        response?.authorizations?.authorizations?.firstOrNull { !it.expired && it.waiting }
                    if (waitingAuthorization != null) {
                        callback(waitingAuthorization.workOrder.orderId)
                    } else {
                        // no data
                        callback(null)
                    }
                }

                // Unlike the fetch by order and status, this error is not logged.
                override fun onError(error: Error) {
                    callback(null)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            callback(null)
        }
    }

    fun acceptAuthorizations(
        authorizations: List<Authorization>,
        callback: (Boolean, ApiCallback2.Error?) -> Unit
    ) {
        // Ids keep the input order; an empty list still sends a request with no ids.
        val ids = ArrayList<String>(authorizations.size)
        for (authorization in authorizations) {
            ids.add(authorization.id)
        }
        val confirmRequest =
            AuthorizationConfirmRequestBody(ids, "Android")
        // The request body is logged as JSON before sending.
        KLog.i(Gson().toJson(confirmRequest))
        val providerService =
            ApiService.getService(ProviderService::class.java)
        providerService.authorizeAuthorization(confirmRequest)
            .enqueue(object : ApiCallback2<Any?>() {
                // The response body is ignored; any successful call counts as accepted.
                override fun onSuccess(response: Any?) {
                    callback(true, null)
                }

                override fun onError(error: Error) {
                    KLog.e("error authorizing: ${Gson().toJson(error)}")
                    // an empty response body fails to parse with this message; treat it as success
                    if (error.message.contains("End of input at line 1 column 1 path $")) {
                        callback(true, null);
                    } else {
                        // Any other error is handed to the caller together with false.
                        callback(false, error)
                    }
                }
            })
    }

    /**
     * Mirrors acceptAuthorizations but calls the deny endpoint, does not log the request body, and
     * does not log errors.
     */
    fun denyAuthorizations(
        authorizations: List<Authorization>,
        callback: (Boolean, ApiCallback2.Error?) -> Unit
    ) {
        val ids = ArrayList<String>(authorizations.size)
        for (authorization in authorizations) {
            ids.add(authorization.id)
        }
        val confirmRequest =
            AuthorizationConfirmRequestBody(ids, "Android")
        val providerService =
            ApiService.getService(ProviderService::class.java)
        providerService.denyAuthorization(confirmRequest).enqueue(object : ApiCallback2<Any?>() {
            override fun onSuccess(response: Any?) {
                // The raw response is logged on success and then discarded.
                KLog.i("Authorization response: $response")
                callback(true, null)
            }

            override fun onError(error: Error) {
                // an empty response body fails to parse with this message; treat it as success
                if (error.message.contains("End of input at line 1 column 1 path $")) {
                    callback(true, null);
                } else {
                    callback(false, error)
                }
            }
        })
    }
}
