/*
 * Retrofit calls for orders: lookup by id, history and upcoming orders, three checkout variants,
 * ratings, visit updates, cancellation, and the lists of rating and cancellation reasons. The
 * interface has no service annotations, so each path names its own service prefix. Many responses
 * are untyped maps that callers read by key. Nothing is sent until a returned Call is executed or
 * enqueued.
 */
package com.eltetix.data.network.remote

import com.eltetix.data.network.io.requests.CancelOrderBody
import com.eltetix.data.network.io.requests.CheckoutPaymentRequestBody
import com.eltetix.data.network.io.requests.OrderRateBody
import com.eltetix.data.network.io.requests.UpdateOrderVisitsRequest
import com.eltetix.data.network.io.responses.OrderPaymentCheckoutResponse
import com.eltetix.data.network.io.responses.OrdersHistoryResponse
import com.eltetix.data.network.io.responses.OrdersInProgressResponse
import com.eltetix.data.network.io.responses.RatingOptionsResponse

import java.util.HashMap

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface OrderService {
    @GET("apps/orders/search/findById")
    fun getOrderById(@Query("id") orderId: String): Call<OrdersHistoryResponse>

    /**
     * statusCodes is a single string, unlike the list used in the upcoming-orders search. When a
     * Kotlin caller omits sort, the call requests creationDate,desc, so the newest orders come
     * first.
     */
    @GET("apps/orders/search/findByCustomerIdAndOrderStatusCodes")
    fun getOrdersHistory(@Query("id") id: String,
                         @Query("orderStatusCodes") statusCodes: String,
                         @Query("size") pageSize: Int,
                         @Query("sort") sort: String = "creationDate,desc"): Call<OrdersHistoryResponse>

    /**
     * The leading slash makes Retrofit resolve this path from the host root instead of after the
     * base URL's path. Each entry in a list parameter becomes its own repeated query parameter.
     */
    @GET("/order-service/v1/api/orders/search/findByCustomerIdAndCountryCodeAndOrderStatusCodeInAndVisitTypeCodeInAndVisitDateNewerThanNowOrderByVisitDate")
    fun findByCustomerIdAndCountryCodeAndOrderStatusCodeInAndVisitTypeCodeInAndVisitDateNewerThanNowOrderByVisitDate(
            @Query("customerId") customerId: String,
            @Query("countryCode") countryCode: String,
            @Query("orderStatusCodes") orderStatusCodes: List<String>,
            @Query("visitTypeCodes") visitTypeCodes: List<String>,
            @Query("projection") projection: Projection): Call<OrdersInProgressResponse>
    /**
     * The one-click and B2C checkouts use fixed paths, while paymentCheckout puts orderType and
     * logisticsType in the path. All three post the same body type and return
     * OrderPaymentCheckoutResponse.
     */
    @POST("order-service/v1/checkout/oneclick/orders")
    fun paymentCheckoutOneClick(@Body paymentBody: CheckoutPaymentRequestBody): Call<OrderPaymentCheckoutResponse>

    @POST("order-service/v1/checkout/orders")
    fun paymentCheckoutB2C(@Body paymentBody: CheckoutPaymentRequestBody): Call<OrderPaymentCheckoutResponse>

    @POST("order-service/v1/checkout/{orderType}/{logistics}/orders")
    fun paymentCheckout(@Path("orderType")  orderType: String,
                        @Path("logistics") logisticsType: String,
                        @Body paymentBody: CheckoutPaymentRequestBody): Call<OrderPaymentCheckoutResponse>

    @POST("order-service/v1/orders/{orderId}/rating")
    fun sendOrderRating(@Path("orderId") orderId: String, @Body orderRateBody: OrderRateBody): Call<HashMap<String, Any>>

    @GET("order-service/v1/api/orderRatings/search/findByOrderId")
    fun findOrderRatingByOrderId(@Query("id") orderId: String): Call<HashMap<String, Any>>

    /**
     * updateVisitType becomes the last path segment, so the caller's string chooses which
     * visit-update endpoint is called.
     */
    @PATCH("order-service/v1/orders/{orderId}/{updateVisitType}")
    fun updateOrderVisits(@Path("orderId") orderId: String,
                          @Path("updateVisitType") updateVisitType: String,
                          @Body orderVisitBody: UpdateOrderVisitsRequest): Call<HashMap<String, Any>>

    /**
     * A DELETE with a body needs the generic HTTP annotation. clientID is sent as a request header
     * alongside the CancelOrderBody.
     */
    @HTTP(method = "DELETE", path = "order-service/v1/orders/{orderId}", hasBody = true)
    fun cancelOrder(@Path("orderId") orderId: String,
                    @Header("mrjeff-client-id") clientID: String,
                    @Body order: CancelOrderBody): Call<HashMap<String, Any>>

    @GET("apps-aggregator/v1/orders/ratingCategories")
    fun getRatingCategories(@Query("locale") locale: String,
                            @Query("ratingType") ratingType: String): Call<List<RatingOptionsResponse>>

    /**
     * Cancellation reasons reuse RatingOptionsResponse and are filtered only by locale.
     */
    @GET("apps-aggregator/v1/orders/cancellationCategories")
    fun getCancellationCategories(@Query("locale") locale: String): Call<List<RatingOptionsResponse>>
}
