/*
 * Describes a purchase of cart products or of a subscription, built through a builder that rejects
 * fields not allowed for the chosen purchase type. The private constructor forces callers through
 * Builder, which holds the permitted values and copies only the non-null ones onto a new Purchase
 * in build. The builder never sets coupon code, payment method code or comment, so those are
 * assigned directly on the built object.
 */
package com.eltetix.data.models

import com.eltetix.data.models.order.Order
import com.eltetix.managers.CartManager

class Purchase private constructor(
    val purchaseType: PurchaseType) {

    var cartEntries: List<CartManager.CartEntry>? = null
    var orderCategory: Order.OrderCategory? = null
    var couponCode: String? = null
    var paymentMethodCode: String? = null
    var subscriptionTypeCode: String? = null
    var comment: String? = null

    class Builder(private val purchaseType: PurchaseType) {
        private var cartEntries: List<CartManager.CartEntry>? = null
        private var orderCategory: Order.OrderCategory? = null
        private var subscriptionTypeCode: String? = null

        fun setOrderCategory(orderCategory: Order.OrderCategory) : Builder {
            // Throws at once, so a wrong call fails here rather than later in build.
            if(purchaseType != PurchaseType.ECOMMERCE) {
                throw InvalidPurchaseTypeException("Order category requires purchase type Ecommerce")
            }
            this.orderCategory = orderCategory
            return this
        }

        fun setProducts(cartEntries: List<CartManager.CartEntry>) : Builder {
            if(purchaseType != PurchaseType.ECOMMERCE) {
                throw InvalidPurchaseTypeException("Order category requires purchase type Ecommerce")
            }
            this.cartEntries = cartEntries
            return this
        }

        fun setSubscriptionTypeCode(subscriptionTypeCode: String) : Builder {
            if(purchaseType != PurchaseType.SUBSCRIPTION) {
                throw InvalidPurchaseTypeException("Order category requires purchase type Subscription")
            }
            this.subscriptionTypeCode = subscriptionTypeCode
            return this
        }

        /**
         * Builder fields left unset stay null on the result, and each call returns a new Purchase
         * from the builder's current state.
         */
        fun build() : Purchase {
            val purchase = Purchase(purchaseType)
            orderCategory?.let {
                purchase.orderCategory = it
            }
            cartEntries?.let {
                purchase.cartEntries = it
            }
            subscriptionTypeCode?.let {
                purchase.subscriptionTypeCode = it
            }
            return purchase
        }
    }

    data class InvalidPurchaseTypeException(override val message: String) : RuntimeException()
}
