/*
 * Declares Retrofit calls for order totals, logistics prices, product lookups and a one-click
 * amount. Totals are posted as OrderTotalRequestBody either to a fixed B2C path or to a path built
 * from order category and logistic type. Both total calls return OrderTotalResponse.
 */
package com.eltetix.data.network.remote

import com.melnemex.core.network.annotation.ServiceName
import com.melnemex.core.network.annotation.ServicePrefix
import com.eltetix.data.models.LogisticsType
import com.eltetix.data.models.Product
import com.eltetix.data.models.order.Order
import com.eltetix.data.network.io.requests.OrderTotalRequestBody
import com.eltetix.data.network.io.responses.LogisticCostResponse
import com.eltetix.data.network.io.responses.OrderTotalResponse

import java.util.HashMap

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

@ServiceName("product-service")
@ServicePrefix("v1")
interface ProductService {

    @POST("order/total")
    fun calculateOrderTotalB2C(@Body body: OrderTotalRequestBody): Call<OrderTotalResponse>

    /**
     * Looks up the active logistics price by country, while getLogisticPrice does the same by
     * provider id. Both return LogisticCostResponse.
     */
    @GET("api/logisticsPriceConfigurations/search/findByCountryCodeAndLogisticsCodeAndActiveTrue")
    fun findByCountryCodeAndLogisticsCodeAndActiveTrue(
        @Query("countryCode") countryCode: String,
        @Query("logisticsCode") logisticsType: LogisticsType
    ): Call<LogisticCostResponse>

    /**
     * channelCode defaults to Android when omitted. The return type is written fully qualified
     * because this package has its own ResponseObjectProductsByProductTypeCode, and the simple
     * name alone would resolve to that class instead of the io.responses one.
     */
    @GET("products/search/findByProviderCodeAndGlobalProductCode")
    fun findByProviderCodeAndGlobalProductCode(
        @Query("countryCode") countryCode: String,
        @Query("providerCode") providerCode: String,
        @Query("globalProductsCode") globalProductsCode: String,
        @Query("channelCode") channelCode: String = "Android"
    ): Call<com.eltetix.data.network.io.responses.ResponseObjectProductsByProductTypeCode>

    @GET("api/products/{productId}")
    fun findProductById(@Path("productId") productId: String): Call<Product>

    @GET("api/providerLogisticsPrices/search/findByProviderIdAndLogisticsCodeAndActiveTrue")
    fun getLogisticPrice(
        @Query("providerId") providerId: String,
        @Query("logisticsCode") logisticsType: LogisticsType
    ): Call<LogisticCostResponse>

    @GET("api/oneClickPriceConfigurations/search/findByCountryCodeAndActiveTrue")
    fun oneClickAmountByCountryCodeAndActiveTrue(
        @Query("countryCode") countryCode: String
    ): Call<HashMap<String, Any>>

    /**
     * Retrofit turns enum path values into text with toString by default, so an OrderCategory
     * constant appears under its name unless toString is overridden. logisticType is a plain
     * String here, unlike the LogisticsType enum used in the query lookups.
     */
    @POST("order/{orderType}/{logisticType}/total")
    fun calculateOrderTotal(
        @Path("orderType") orderType: Order.OrderCategory,
        @Path("logisticType") logisticType: String,
        @Body body: OrderTotalRequestBody,
    ): Call<OrderTotalResponse>
}
