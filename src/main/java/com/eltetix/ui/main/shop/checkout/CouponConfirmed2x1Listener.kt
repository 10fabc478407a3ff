/*
 * When the user confirms the 2x1 coupon alert, this applies that coupon's code to the checkout
 * view model held by the fragment.
 */
package com.eltetix.ui.main.shop.checkout

import com.melnemex.core.payments.coupon.CouponModel
import com.eltetix.ui.main.coupons.AlertCoupon2x1ActiveDialog

class CouponConfirmed2x1Listener(
    private val fragment: CheckoutPaymentFragment,
    private val coupon: CouponModel.CouponItem
) : AlertCoupon2x1ActiveDialog.ConfirmedListener {
    override fun onConfirmed() {
        fragment.viewModel.setCouponCode(coupon.code)
    }
}
