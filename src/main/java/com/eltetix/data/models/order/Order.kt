/*
 * Models an order identified by its id alone; every other attribute is a mutable nullable property
 * set after construction. pickupVisit and deliveryVisit scan visits for the first matching type,
 * and compareTo orders orders by creation day.
 */
package com.eltetix.data.models.order

import com.melnemex.core.domain.model.misc.Taxes
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

data class Order(val id: String) : Comparable<Order> {
    /**
     * The no-argument form yields an empty id, so all such orders are equal to each other.
     */
    constructor() : this("")

    enum class OrderCategory {
        ONECLICK, PRODUCT;

        // Lowercases with a fixed locale so the text, such as oneclick for ONECLICK, does not
        // depend on device settings.
        override fun toString(): String {
            return super.toString().lowercase(Locale.ENGLISH)
        }
    }

    var code: String? = null
    var customerId: String? = null
    var creationDate: String? = null
    var orderDate: String? = null
    var orderStatus: OrderStatus? = null
    var orderType: OrderType? = null
    var billingAddressId: String? = null
    var headquarterId: String? = null
    var providerId: String? = null
    var couponId: String? = null
    var orderRating: RatingOrder? = null
    var note: String? = null
    var transactionDetails: TransactionDetails? = null
    var countryCode: String? = null
    var totalPrice: Double? = null
    var totalPriceDiscount: Double? = null
    var totalOrderPriceIncrement: Double? = null
    var totalDeliveryPrice: Double? = null
    var productsOrder: ArrayList<HashMap<String, Any>>? = null
    var visits: ArrayList<Visit>? = null
    var logistics: OrderLogistics? = null
    var taxSummary: Taxes? = null


    /**
     * Null when visits is null or holds no PICKUP visit; the first match wins.
     */
    val pickupVisit: Visit?
        get() = visits?.find {
            it.visitTypeCode == Visit.VisitTypeCode.PICKUP
        }

    val deliveryVisit: Visit?
        get() = visits?.find {
            it.visitTypeCode == Visit.VisitTypeCode.DELIVERY
        }

    /**
     * Lists only a subset of fields, leaving out, for example, creationDate, taxSummary and
     * logistics.
     */
    override fun toString(): String {
        return "Order(id='$id', code=$code, customerId=$customerId, orderDate=$orderDate, orderStatus=$orderStatus, orderType=$orderType, billingAddressId=$billingAddressId, headquarterId=$headquarterId, providerId=$providerId, couponId=$couponId, note=$note, totalPrice=$totalPrice, totalOrderPriceIncrement=$totalOrderPriceIncrement, productsOrder=$productsOrder, visits=$visits)"
    }


    /**
     * Compares by calendar day only and returns 0 when either creationDate is null; a string that
     * does not start with a yyyy-MM-dd date makes parse throw ParseException.
     */
    override fun compareTo(other: Order): Int {
        val fmt = SimpleDateFormat("yyyy-MM-dd")
        val creationDate = creationDate
        if (creationDate != null) {
            val date = fmt.parse(creationDate)
            val otherCreationDate = other.creationDate
            if (otherCreationDate != null) {
                val otherDate = fmt.parse(otherCreationDate)
                return date.compareTo(otherDate)
            }
        }
        return 0
    }

    enum class OrderPaymentStatus {
        PAID, UNPAID, UNPAID_PARTIAL
    }

    enum class OrderPaymentType {
        UPFRONT, DEFERRED
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Order) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }


}
