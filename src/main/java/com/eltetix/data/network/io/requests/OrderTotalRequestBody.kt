/*
 * Builds the request body for an order-total call from an in-progress order. The companion factory
 * turns the order's product quantities into code and quantity maps, stamps today's date and takes
 * customer and country from the account and session. Missing visits fall back to today's date, and
 * missing time slots and addresses become empty strings.
 */
package com.eltetix.data.network.io.requests

import com.melnemex.core.session.data.prefs.SessionPrefs
import com.eltetix.data.models.OrderProcess
import com.eltetix.managers.AccountManager
import com.eltetix.utils.DateTimeUtils
import org.joda.time.DateTime

data class OrderTotalRequestBody(
    var customerId: String,
    var countryCode: String,
    var couponCode: String?,
    var orderDate: String,
    var pickupDate: String,
    var deliveryDate: String?,
    var pickupTimeSlotCode: String,
    var deliveryTimeSlotCode: String,
    var pickupAddressId: String,
    var deliveryAddressId: String,
    var channelCode: String,
    var products: List<HashMap<String, Any>>,
    var providerId: String?,
    var paymentMethodCode: String?,
) {
    companion object {
        fun fromOrderProcessData(orderProcess: OrderProcess): OrderTotalRequestBody {
            val list = ArrayList<HashMap<String, Any>>()

            // Each entry pairs a product id with a quantity. Entries whose id matches no product
            // in orderProcess.products are dropped, and a null map yields an empty product list.
            orderProcess.productQuantity?.forEach {
                val(id,quantity) = it
                val intQuantity =  quantity.toInt()
                // Only the first product with a matching id is used, and the request sends its
                // code rather than its id.
                val product = orderProcess.products.firstOrNull { prod-> prod.id == id }
                product?.let{ p->
                    list.add(hashMapOf("code" to p.code,"quantity" to intQuantity))
                }
            }

            // Computed once so orderDate and both date fallbacks below share the same day.
            val currentDate = DateTime.now().toString("YYYY-MM-dd")

            return OrderTotalRequestBody(
                customerId = AccountManager.getCustomer().id,
                countryCode = SessionPrefs.countryCode,
                couponCode = orderProcess.couponCode,
                orderDate = currentDate,
                pickupDate = orderProcess.pickupVisit?.date ?: currentDate,
                deliveryDate = orderProcess.deliveryVisit?.date ?: currentDate,
                pickupTimeSlotCode = DateTimeUtils.rangeFromTimeSlot(orderProcess.pickupVisit) ?: "",
                deliveryTimeSlotCode = DateTimeUtils.rangeFromTimeSlot(orderProcess.deliveryVisit)
                    ?: "",
                pickupAddressId = orderProcess.pickupAddress?.id ?: "",
                deliveryAddressId = orderProcess.deliveryAddress?.id ?: "",
                channelCode = "Android",
                products = list,
                providerId = orderProcess.pickupAddress?.providerId,
                paymentMethodCode = ""
            )

        }
    }
}
