/*
 * Fills and reveals the logistic cost row of the order detail screen with a label and the delivery
 * price formatted for the order's country.
 */
package com.eltetix.ui.main.orders.detail

import android.view.View
import android.widget.TextView
import com.melnemex.R
import com.melnemex.generic.framework.extension.view.visible
import com.eltetix.data.models.order.Order

internal suspend fun OrderDetailActivity.setupOrderDeliveryPrice(order: Order) {
    // A null price returns early, leaving the row's visibility as it already was.
    val price = order.totalDeliveryPrice ?: return // this is OK, 0 is valid
    val itemName = getString(R.string.pickdrop)
    val localeForCountryCode = getLocaleForCountryCode(order.countryCode)
    val formattedPrice = getAmountByLocale(price, localeForCountryCode)
    findViewById<View>(R.id.logisticCostInfo)?.findViewById<TextView>(R.id.itemLabel)?.text = itemName
    findViewById<View>(R.id.logisticCostInfo)?.findViewById<TextView>(R.id.itemValue)?.text = formattedPrice
    findViewById<View>(R.id.logisticCostInfo)?.visible()
}
