/*
 * Retrofit calls for coupon lookup, a customer's coupon wallet and referral coupons. Lookups by id
 * or by code return a CouponResponse, while the wallet endpoints exchange CouponModel types. The
 * get, post and delete wallet calls share the customers/{customerId}/coupons path and differ only
 * in HTTP method. Each method returns a Call that does nothing until it is executed or enqueued.
 */
package com.eltetix.data.network.remote

import com.melnemex.core.network.annotation.ServiceName
import com.melnemex.core.network.annotation.ServicePrefix
import com.melnemex.core.payments.coupon.CouponModel
import com.melnemex.core.payments.coupon.CouponResponse
import com.melnemex.core.payments.coupon.CouponResquest
import com.eltetix.data.models.Coupon

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

@ServiceName("coupon-service")
@ServicePrefix("v1")
interface CouponService {

    /**
     * The full projection is written into the relative URL, so this lookup always requests it and
     * takes no projection argument.
     */
    @GET("api/coupons/{couponId}?projection=full")
    fun getCouponById(@Path("couponId") couponId: String): Call<CouponResponse>

    @GET("api/coupons/search/findByCodeAndCountryCodeAndActiveTrue")
    fun findByCodeAndActiveTrue(
            @Query("code") couponCode: String,
            @Query("countryCode") countryCode: String,
            @Query("projection") projection: Projection): Call<CouponResponse>

    @GET("api/coupons/search/findReferralByCountryCodeAndCustomerId")
    fun findReferralByCountryCodeAndCustomerId(
            @Query("countryCode") countryCode: String,
            @Query("customerId") customerId: String,
            @Query("projection") projection: Projection): Call<Coupon>

    @GET("customers/{customerId}/coupons")
    fun getCouponsWallet(@Path("customerId") customerId: String,
                         @Query("countryCode") countryCode: String): Call<CouponModel>

    /**
     * Removes one coupon from the wallet, chosen by the couponCode and countryCode query
     * parameters. With Call<Void>, Retrofit discards the response body.
     */
    @DELETE("customers/{customerId}/coupons")
    fun deleteCoupon(@Path("customerId") customerId: String,
                     @Query("countryCode") countryCode: String,
                     @Query("couponCode") couponCode: String): Call<Void>

    @POST("customers/{customerId}/coupons")
    fun postCoupon(@Path("customerId") customerId: String, @Body couponRequest: CouponResquest): Call<CouponModel.CouponCustomer>

    @GET("referrals/{code}/restrictions")
    fun referralsRestrictions(@Path("code") code: String): Call<List<CouponModel.Restriction>>

    @POST("coupon/{countryCode}/{couponCode}/validation")
    fun validate(
            @Path("countryCode") countryCode: String,
            @Path("couponCode") couponCode: String): Call<CouponModel.CouponCustomer>
}
