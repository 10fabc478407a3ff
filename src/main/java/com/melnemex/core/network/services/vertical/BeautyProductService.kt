/*
 * Retrofit search over provider products filtered by providerId and productType, which defaults to
 * SERVICE. Passing a null projection drops that parameter, since Retrofit omits null query values.
 */
package com.melnemex.core.network.services.vertical

import com.melnemex.core.network.annotation.ServiceName
import com.melnemex.core.network.annotation.ServicePrefix
import com.melnemex.core.network.dto.BeautyProductListResponse

import retrofit2.http.GET
import retrofit2.http.Query

@ServicePrefix("v1")
@ServiceName("beauty-product-service")
interface BeautyProductService {

    @GET("api/products/search/findByProviderDetailsProviderIdAndProductTypeAndActiveTrue")
    suspend fun getProviderServices(@Query("providerId") providerId: String,
                                    @Query("productType") productType: String = "SERVICE",
                                    @Query("projection") projection: String? = "productApps"): BeautyProductListResponse
}
