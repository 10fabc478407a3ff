/*
 * Tells a subscription purchase apart from an ecommerce one.
 */
package com.eltetix.data.models

enum class PurchaseType {
    SUBSCRIPTION, ECOMMERCE
}
