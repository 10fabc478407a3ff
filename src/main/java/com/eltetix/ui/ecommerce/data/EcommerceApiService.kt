/*
 * Retrofit endpoints for the catalogue. One returns the products of a single product type, country
 * and provider, and the other returns the product types in sorted order; each is a suspend call
 * that returns the decoded body.
 */
package com.eltetix.ui.ecommerce.data

import com.melnemex.core.data.dto.ProductsApiHATEOAS
import retrofit2.http.GET
import retrofit2.http.Query

interface EcommerceApiService {
    /**
     * By default this asks for one page of up to 200 products, ordered by sortIndex ascending,
     * with the channel set to Android.
     */
    @GET("apps/products/search/findByProductTypeCode")
    suspend fun findByProductTypeCode(
        @Query("productTypeCode") productTypeCode: String,
        @Query("countryCode") countryCode: String,
        @Query("providerCode") providerCode: String,
        @Query("size") pageSize: Int = 200,
        @Query("channelCode") channelCode: String = "Android",
        @Query("sort") sort: String = "sortIndex,asc"
    ): ProductsApiHATEOAS

    @GET("apps-aggregator/v1/productType/sorted")
    suspend fun getSortedProductTypes(
        @Query("countryCode") countryCode: String
    ): List<SortedProductTypesApiResponse>
}
