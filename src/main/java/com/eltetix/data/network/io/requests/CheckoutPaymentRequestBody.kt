/*
 * Immutable checkout payload that gathers customer, payment, coupon, billing, contact, visit and
 * product data into one object. Defaults fill several fields: channelCode is "Android",
 * timetableTypeCode and orderTypeCode both use the name of OrderTypeCode.B2C, and paymentType uses
 * the string form of Order.OrderPaymentType.UPFRONT. Nullable fields such as paymentToken,
 * couponCode or visits may be left null, while products must be passed, even as an empty list.
 */
package com.eltetix.data.network.io.requests

import com.eltetix.data.models.order.Order
import com.eltetix.data.models.order.OrderContactDetail
import com.eltetix.data.models.order.OrderTypeCode

data class CheckoutPaymentRequestBody(
    val customerId: String,
    val channelCode: String = "Android",
    val paymentMethodCode: String,
    val paymentToken: String?,
    val note: String?,
    val couponCode: String?,
    val billingAddressId: String?,
    val timetableTypeCode: String = OrderTypeCode.B2C.name,
    val orderTypeCode: String = OrderTypeCode.B2C.name,
    val contactDetails: OrderContactDetail?,
    val visits: List<VisitRequest>?,
    val products: List<HashMap<String, Any?>>,
    val marketingCampaign: HashMap<String, String?>?,
    val providerId: String? = null,
    val paymentData: PaymentData?,
    val paymentType: String = Order.OrderPaymentType.UPFRONT.toString(),
    val currency: String? = null,
) {
    /**
     * One scheduled visit, given as date, visit type, time slot and address strings; no format is
     * checked here.
     */
    data class VisitRequest(
        val date: String,
        val visitTypeCode: String,
        val timeSlotCode: String,
        val addressId: String
    )
}
