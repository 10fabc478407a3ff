/*
 * Request payload for booking a subscription visit, carrying its schedule, addresses, coupon and
 * optional payment fields.
 */
package com.eltetix.data.network.io.requests

import com.melnemex.core.session.data.prefs.SessionPrefs
import com.eltetix.data.models.LogisticsType

/**
 * countryCode defaults to SessionPrefs.countryCode, evaluated at each construction; the var
 * fields, such as couponCode and providerId, can be reassigned after construction.
 */
data class SubscriptionVisitData(

    val startDate: String,
    var subscriptionTypeCode: String,
    val customerId: String,
    val pickupTimeSlotCode: String,
    val deliveryTimeSlotCode: String,
    val deliveryVisitWeekDayCode: String ,
    val addressId: String?,
    val pickupAddressId: String?,
    val deliveryAddressId: String?,
    val countryCode: String = SessionPrefs.countryCode,
    val channelCode: String = "Android",
    val logisticsCode: LogisticsType =   LogisticsType.PICKUP_DELIVERY,
    var couponCode: String?,
    var paymentMethodCode: String? = null,
    val paymentToken: String?=null,
    val paymentData: PaymentData?=null,
    var providerId: String?=null,
    var currency: String?=null
)
