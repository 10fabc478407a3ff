/*
 * Turns the price's coupon restriction into a localized error and reports it as an invalid-coupon
 * analytics event. The helper builds a message and an amount from the restriction code and hands
 * them to the callback. The callback tracks them together with the raw restriction and the coupon
 * code currently held by the purchase in the view model.
 */
package com.eltetix.ui.main.shop.checkout

import androidx.fragment.app.FragmentActivity
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.AnalyticsManager
import com.eltetix.data.models.PurchasePrice
import com.eltetix.managers.CouponRestrictionsHelper

class CouponRestrictionErrorHandler(private val purchasePrice: PurchasePrice, private val fragment: CheckoutPaymentFragment) : (FragmentActivity, String) -> Unit {
    override fun invoke(activity: FragmentActivity, currentCouponCode: String) {
        // With no restriction on the price, the function returns early without calling the helper,
        // so nothing is tracked.
        CouponRestrictionsHelper.getLocalizedErrorByRestrictionCode(activity, currentCouponCode, purchasePrice.couponRestriction ?: return) { message, amount ->
            AnalyticsManager.trackEvent(
                AnalyticEvent(
                    AnalyticEvent.EVENT_ID.PURCHASE_INVALID_ORDER_COUPON,
                    hashMapOf(
                        AnalyticEvent.EVENT_ATTRIBUTES.COUPON to fragment.viewModel.purchase().value?.couponCode,
                        AnalyticEvent.EVENT_ATTRIBUTES.AMOUNT to amount,
                        AnalyticEvent.EVENT_ATTRIBUTES.SERVER_ERROR to purchasePrice.couponRestriction,
                        AnalyticEvent.EVENT_ATTRIBUTES.MESSAGE to message
                    )
                )
            )
        }
    }
}
