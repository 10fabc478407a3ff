/*
 * Retrofit endpoint that reads the free-shipping configuration for a country, business type and
 * purchase type, all sent as URL path segments.
 */
package com.eltetix.ui.ecommerce.data

import com.melnemex.core.domain.model.misc.BusinessType
import com.eltetix.data.network.io.requests.FreeShippingBody
import retrofit2.http.GET
import retrofit2.http.Path

interface FreeShippingApiService {

    @GET("platform-free-shipping-service/v1/configuration/search/{countryCode}/{businessCode}/{typeCode}")
    suspend fun status(
        @Path("countryCode") countryCode: String,
        @Path("businessCode") businessType: BusinessType,
        @Path("typeCode") typeCode: TypeCode
    ): FreeShippingBody

    enum class TypeCode { B2C, SUBSCRIPTION }
}
