/*
 * Applies the chosen coupon's code to the fragment's checkout view model once the user confirms
 * the split-coupon alert dialog.
 */
package com.eltetix.ui.main.shop.checkout

import com.melnemex.core.payments.coupon.CouponModel
import com.eltetix.ui.main.coupons.AlertCouponSplitActiveDialog

class CouponConfirmedSplitListener(private val fragment: CheckoutPaymentFragment,
                                   private val coupon: CouponModel.CouponItem
) : AlertCouponSplitActiveDialog.ConfirmedListener {
    override fun onConfirmed() {
        fragment.viewModel.setCouponCode(coupon.code)
    }
}
