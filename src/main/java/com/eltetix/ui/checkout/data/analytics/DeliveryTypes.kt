/*
 * Supplies "fastDelivery", which NavigationViewFastDelivery uses as a parameter key.
 */
package com.eltetix.ui.checkout.data.analytics

enum class DeliveryTypes(val type: String) {
  FAST_DELIVERY("fastDelivery")
}
