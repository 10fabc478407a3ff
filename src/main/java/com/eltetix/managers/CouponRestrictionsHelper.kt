/*
 * Turns a coupon restriction code into a localized message. It fetches the coupon again, with the
 * restriction projection and the session's country, and looks for the restriction whose type code
 * matches. The callback receives the message and, for price restrictions only, the formatted
 * price. In every other case the second argument is an empty string. Each of onSuccess and onError
 * calls the callback exactly once. When no matching restriction is found, or when the request
 * fails, the coupon-not-found message built from the coupon code is used instead.
 */
package com.eltetix.managers

import android.content.Context
import com.melnemex.core.network.api.ApiCallback2
import com.melnemex.core.payments.coupon.CouponResponse
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.infrastructure.localization.CountryLocale
import com.melnemex.library.coupon.domain.CouponRestriction
import com.melnemex.library.coupon.presentation.getStringResource
import com.eltetix.data.network.api.ApiService
import com.eltetix.data.network.remote.CouponService
import com.eltetix.data.network.remote.Projection

/**
 * Helper to provide the message and localized message based on a Coupon Restriction Code
 *
 */
@Deprecated("Stop using ApiCallback2, you can use CouponRestriction & CouponException")
object CouponRestrictionsHelper {

    /**
     * @deprecated Stop using ApiCallback2, you can use [CouponRestriction] & [CouponException]
     */
    fun getLocalizedErrorByRestrictionCode(context: Context,
                                           couponCode: String,
                                           couponRestrictionCode: String,
                                           callback: (String, String) -> Unit) {
        // Fetch the coupon again from the backend to get the restriction placed

        ApiService.getService(CouponService::class.java)
            .findByCodeAndActiveTrue(couponCode, SessionPrefs.getCountryCode(), Projection.RESTRICTION)
            .enqueue(object : ApiCallback2<CouponResponse>() {
                override fun onSuccess(response: CouponResponse?) {
                    response?.couponRestrictions?.let { restrictions ->

                        restrictions.firstOrNull {
                            // Only the first restriction with a matching type code is used.
                            it.restrictionTypeCode == couponRestrictionCode
                        }?.let { matchingRestriction ->

                            val restriction = CouponRestriction.get(couponRestrictionCode)

                            val restrictionTypeCode = matchingRestriction.restrictionTypeCode

                            // The three order-price restrictions put a currency-formatted amount
                            // into the message and also hand that amount back as the second
                            // argument.
                            if (restrictionTypeCode == CouponRestriction.RESTRICTION_COUPON_ORDER_PRICE_MAX.apiMessageKey
                                || restrictionTypeCode == CouponRestriction.RESTRICTION_COUPON_ORDER_PRICE_MIN_ES.apiMessageKey
                                || restrictionTypeCode == CouponRestriction.RESTRICTION_COUPON_ORDER_PRICE_MIN_MX.apiMessageKey
                            ) {
                                // A restriction value that cannot be parsed as a number, such as
                                // "abc", is formatted as 0.0.
                                val newPrice = CountryLocale
                                    .getFormattedPriceWithCurrency(matchingRestriction.value.toDoubleOrNull() ?: 0.0)

                                val amountMessageReplaced =
                                    context.getString(restriction.getStringResource(), newPrice)
                                callback(amountMessageReplaced, newPrice)
                            }
                            else if (restrictionTypeCode == "restriction.coupon.customer.subscriptions.total.max"
                                || restrictionTypeCode == CouponRestriction.RESTRICTION_COUPON_CUSTOMER_ORDERS_TOTAL_MAX.apiMessageKey
                            ) {
                                // The subscription-count and order-count limits put the raw
                                // restriction value into the message without formatting it.
                                val amountMessageReplaced = context
                                    .getString(restriction.getStringResource(), matchingRestriction.value)
                                callback(amountMessageReplaced, "")
                            } else {
                                // Every other restriction puts the coupon code into its message.
                                val amountMessageReplaced = context
                                    .getString(restriction.getStringResource(), couponCode)
                                callback(amountMessageReplaced, "")
                            }

                            // let and firstOrNull are inline, so this return leaves onSuccess
                            // itself and skips the not-found fallback below.
                            return
                        }
                    }

                    // Reached when the response, its restriction list or a matching entry is
                    // missing.
                    val amountMessageReplaced = context
                        .getString(CouponRestriction.RESTRICTION_COUPON_NOT_FOUND.getStringResource(), couponCode)
                    callback(amountMessageReplaced, "")
                }

                // A failed request gets the same not-found message as a missing restriction, so
                // the caller cannot tell them apart.
                override fun onError(error: ApiCallback2.Error) {
                    val amountMessageReplaced = context
                            .getString(CouponRestriction.RESTRICTION_COUPON_NOT_FOUND.getStringResource(), couponCode)
                    callback(amountMessageReplaced, "")
                }
            })
    }

}
