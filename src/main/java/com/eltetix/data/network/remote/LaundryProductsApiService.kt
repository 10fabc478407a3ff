/*
 * A suspend lookup of products by provider and global product codes that returns the response body
 * directly.
 */
package com.eltetix.data.network.remote

import java.util.Locale

import retrofit2.http.GET
import retrofit2.http.Query

interface LaundryProductsApiService {
    /**
     * Retrofit repeats globalProductsCode once for each list entry. channelCode defaults to
     * ANDROID, uppercased with Locale.ROOT so the device locale cannot change the letters.
     */
    @GET("product-service/v1/products/search/findByProviderCodeAndGlobalProductCode")
    suspend fun findByProviderCodeAndGlobalProductCode(@Query("countryCode") countryCode: String,
                                                       @Query("providerCode") providerCode: String,
                                                       @Query("globalProductsCode") productCode: List<String>,
                                                       @Query("channelCode") channelCode: String = "Android".uppercase(Locale.ROOT)
    ): ResponseObjectProductsByProductTypeCode
}
