/*
 * Supplies the option values for ActionClickFastDelivery, whose strings contain spaces.
 */
package com.eltetix.ui.checkout.data.analytics

enum class DeliveryTypesOption(val type: String) {
  FAST_DELIVERY(type = "fast delivery"),
  STANDARD_DELIVERY(type = "regular delivery")
}
