/*
 * Holds process-wide mutable state in one singleton: flags and nullable strings named for
 * deep-link destinations, plus free-shipping and coupon-urgency data, with no synchronization or
 * reset of its own.
 */
package com.eltetix.managers

import com.melnemex.core.network.api.dto.DiscountCouponsUrgencyItem
import com.eltetix.data.network.io.requests.FreeShippingBody

object SessionManager {

    var deepLinkToLaundryJeffHome: Boolean= false

    var deepLinkToBeautyJeffHome: Boolean= false

    var deepLinkToReferral: Boolean = false

    var deepLinkToJeffCard: Boolean = false

    var deepLinkToPaymentMethods: Boolean = false

    /**
     * Null means no value has been stored yet.
     */
    var deepLinkCoupon: String? = null

    var deepLinkCouponCode: String? = null

    var deepLinkReferralCoupon: String? = null

    var deepLinkToProductList: String? = null

    var deepLinkToSubscriptionList: Boolean = false

    var deepLinkToProductDetail: String? = null

    var deepLinkToCustomerSubscription: Boolean = false

    var freeShippingStatus: FreeShippingBody?= null

    /**
     * Starts as an empty string rather than null.
     */
    var lastJeffCardSourceTracked: String= ""

    var discountCouponsUrgencyItemCode: String?= null

    var discountCouponsUrgencyItem: DiscountCouponsUrgencyItem?= null
}
