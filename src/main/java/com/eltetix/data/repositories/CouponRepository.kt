/*
 * Looks up a referral coupon for a country and customer through the coupon service, requesting the
 * RESTRICTION projection. The request is enqueued, so the result arrives later through the
 * callback.
 */
package com.eltetix.data.repositories

import com.melnemex.core.network.api.ApiCallback2
import com.eltetix.data.models.Coupon
import com.eltetix.data.network.remote.CouponService
import com.eltetix.data.network.remote.Projection
import javax.inject.Inject

class CouponRepository @Inject constructor(private val couponService: CouponService) {

    fun checkReferralCoupon(countryCode: String, customerId: String, callback: (Coupon?) -> Unit) {
        return couponService.findReferralByCountryCodeAndCustomerId(countryCode, customerId, Projection.RESTRICTION)
            .enqueue(object: ApiCallback2<Coupon>() {
                override fun onSuccess(coupon: Coupon?) {
                    callback.invoke(coupon)
                }

                // A failed request reaches the callback as null, the same value as when no coupon
                // is found.
                override fun onError(error: Error) {
                    callback.invoke(null)
                }
            })
    }
}
