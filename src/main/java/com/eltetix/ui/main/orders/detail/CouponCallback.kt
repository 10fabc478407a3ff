/*
 * Stores the coupon lookup result on OrderDetailActivity and then renders the order, so setupOrder
 * runs after both success and error.
 */
package com.eltetix.ui.main.orders.detail

import com.melnemex.core.network.api.ApiCallback2
import com.melnemex.core.payments.coupon.CouponResponse
import com.melnemex.generic.util.KLog
import com.eltetix.data.network.io.responses.OrdersHistoryResponse

class CouponCallback internal constructor(
    private val activity: OrderDetailActivity,
    private val orderResponse: OrdersHistoryResponse
) : ApiCallback2<CouponResponse>() {

    override fun onSuccess(response: CouponResponse?) {
        // A null response is stored as is, clearing any earlier coupon.
        activity.couponInfo = response
        activity.setupOrder(orderResponse)
    }

    override fun onError(error: ApiCallback2.Error) {
        // On error couponInfo keeps its earlier value.
        KLog.e("error getting coupon $error")
        activity.setupOrder(orderResponse)
    }

}
