/*
 * Retrofit calls against aggregator endpoints for device status, order contact details, signup
 * coupons, subscription visit updates and the customer's pending actions. The interface has no
 * service annotations, so every path carries its own prefix. The first four methods return a Call
 * that does nothing until it is executed or enqueued, while the pending-actions method is a
 * suspend function.
 */
package com.eltetix.data.network.remote

import com.melnemex.core.data.dto.PendingActionsResponseApi
import com.eltetix.data.models.SubscriptionOrder
import com.eltetix.data.network.io.requests.SignupCouponRequest
import com.eltetix.data.network.io.requests.SubscriptionVisitRestoreData
import com.eltetix.data.network.io.responses.DeviceStatusResponse
import com.eltetix.data.network.io.responses.OrderContactDetailsResponse
import com.eltetix.data.network.io.responses.SignupCouponResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AggregatorService {
    @GET("apps/devices/{firebaseInstanceId}/status")
    fun status(@Path("firebaseInstanceId") firebaseInstanceId: String): Call<DeviceStatusResponse>

    @GET("apps-aggregator/v1/apps/order/{orderId}/contactDetails")
    fun contactDetails(@Path("orderId") orderId: String,
                       @Query("providerId") providerId: String): Call<OrderContactDetailsResponse>

    @POST("apps-aggregator/v1/apps/signup/coupon")
    fun signupCoupon(@Body signupData: SignupCouponRequest): Call<SignupCouponResponse>

    @POST("apps-aggregator/v1/subscriptionOrders/{subscriptionOrderId}/updateOrderVisits")
    fun updateSubscriptionVisits(@Path("subscriptionOrderId") subscriptionOrderId: String,
                                 @Body subscriptionOrderRestore: SubscriptionVisitRestoreData): Call<SubscriptionOrder>

    /**
     * Because this suspend function returns the body directly, Retrofit throws on a non-2xx
     * response instead of handing back a Response, so callers need to catch the exception.
     */
    @GET("apps-aggregator/v1/customer/actions")
    suspend fun getUserPendingActions(): PendingActionsResponseApi

}
