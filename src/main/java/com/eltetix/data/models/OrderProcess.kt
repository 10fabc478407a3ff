/*
 * Collects the mutable state of an order being placed: products with per-id quantities, pickup and
 * delivery addresses and visits, contact details, coupon, note and logistics type. The companion
 * rebuilds one from an order-history response, filling only products, quantities and addresses and
 * leaving visits, contact, coupon and note null.
 */
package com.eltetix.data.models

import com.melnemex.core.domain.model.misc.customer.Address
import com.eltetix.data.models.order.Order
import com.eltetix.data.models.order.OrderContactDetail
import com.eltetix.data.models.order.Visit
import com.eltetix.data.network.io.responses.OrdersHistoryResponse

class OrderProcess(var products: List<Product>,
                   var productQuantity: HashMap<String, Int>?,
                   var pickupAddress: Address?,
                   var deliveryAddress: Address?,
                   var pickupVisit: Visit?,
                   var deliveryVisit: Visit?,
                   var contactDetails: OrderContactDetail?,
                   var couponCode: String?,
                   var note: String?,
                   var logisticsType: LogisticsType = LogisticsType.PICKUP_DELIVERY) {

    fun orderCategory(): Order.OrderCategory {
        // An empty product list marks a one-click order, and any product makes it a product order.
        return if (products.isEmpty()) Order.OrderCategory.ONECLICK else Order.OrderCategory.PRODUCT
    }

    companion object {
        fun fromOrderHistoryResponse(orderHistoryResponse: OrdersHistoryResponse, logisticsType: LogisticsType = LogisticsType.PICKUP_DELIVERY): OrderProcess? {
            return orderHistoryResponse.order?.let { order ->
                orderHistoryResponse.products?.let { products ->

                    val productQuantities: HashMap<String, Int> = hashMapOf()

                    val productsOrder = order.productsOrder

                    productsOrder?.forEach {
                        val productId = it["productId"] as String
                        // Each entry is an untyped map, so a missing or differently typed value
                        // throws a cast exception; the quantity is truncated, so 2.0 becomes 2,
                        // and a repeated productId keeps the last quantity.
                        val quantity = (it["quantity"] as Double).toInt()
                        productQuantities[productId] = quantity
                    }

                    // Each found address is cloned and its address field set to its own toString
                    // text; a missing address stays null.
                    val pickupAddress = orderHistoryResponse.getAddress(order, Visit.VisitTypeCode.PICKUP)?.clone(null)
                    pickupAddress?.address = pickupAddress?.toString()

                    val deliveryAddress = orderHistoryResponse.getAddress(order, Visit.VisitTypeCode.DELIVERY)?.clone(null)
                    deliveryAddress?.address = deliveryAddress?.toString()

                    return OrderProcess(products, productQuantities, pickupAddress, deliveryAddress, null, null, null, null, null, logisticsType)
                }
            }
            // Reached only when the response has no order or no products, since the inner return
            // leaves the function otherwise.
            return null
        }
    }

}
