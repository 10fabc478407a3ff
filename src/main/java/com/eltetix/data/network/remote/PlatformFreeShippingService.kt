/*
 * Declares a single GET that reads the free-shipping configuration for a country, business type
 * and TypeCode, parsed into FreeShippingBody.
 */
package com.eltetix.data.network.remote

import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.network.annotation.ServiceName
import com.melnemex.core.network.annotation.ServicePrefix
import com.eltetix.data.network.io.requests.FreeShippingBody

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

@ServiceName("platform-free-shipping-service")
@ServicePrefix("v1")
interface PlatformFreeShippingService {
    @GET("configuration/search/{countryCode}/{businessCode}/{typeCode}")
    fun status(
        @Path("countryCode") countryCode: String,
        @Path("businessCode") businessType: BusinessType,
        @Path("typeCode") typeCode: TypeCode,
    ): Call<FreeShippingBody>

    /**
     * Retrofit turns each constant into text with toString by default, so the path segment reads
     * B2C or SUBSCRIPTION.
     */
    enum class TypeCode {
        B2C, SUBSCRIPTION
    }
}
