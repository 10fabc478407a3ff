/*
 * Asks the free-shipping service for the status of a country, business type and type code. The
 * caller's callback gets the response body, or null when the request fails.
 */
package com.eltetix.viewmodels

import androidx.lifecycle.ViewModel
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.network.api.ApiCallback2
import com.melnemex.generic.util.KLog
import com.eltetix.data.network.api.ApiService
import com.eltetix.data.network.io.requests.FreeShippingBody
import com.eltetix.data.network.remote.PlatformFreeShippingService

class FreeShippingViewModel : ViewModel() {

    fun status(countryCode: String, businessType: BusinessType, typeCode: PlatformFreeShippingService.TypeCode, callback: Function1<FreeShippingBody?, Unit>) {
        // A service instance is obtained on each call rather than held by the view model.
        val service = ApiService.getService(PlatformFreeShippingService::class.java)
        service.status(countryCode, businessType, typeCode).enqueue(object : ApiCallback2<FreeShippingBody>() {
            override fun onSuccess(response: FreeShippingBody?) {
                callback.invoke(response)
            }

            override fun onError(error: ApiCallback2.Error) {
                // The callback runs before logging, and null here cannot be told apart from a
                // successful call with an empty body.
                callback.invoke(null)
                KLog.d(error.message)
            }
        })
    }
}
