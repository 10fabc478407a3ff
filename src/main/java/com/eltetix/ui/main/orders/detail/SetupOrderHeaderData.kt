/*
 * Fills the order detail header with the code, date, payment status, paid and unpaid amounts and
 * service type. The logistics code is first stored in the activity's orderLogistics field, which
 * the service type text later reads, so a missing code keeps the earlier value.
 */
package com.eltetix.ui.main.orders.detail

import android.widget.LinearLayout
import android.widget.TextView
import com.melnemex.R
import com.melnemex.generic.framework.extension.locale
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.generic.util.date.DateTimeDefaultFormat
import com.eltetix.data.models.LogisticsType
import com.eltetix.data.models.order.Order
import org.joda.time.format.DateTimeFormat

internal suspend fun OrderDetailActivity.setupOrderHeaderData(order: Order) {
    order.logistics?.code?.let { orderLogistics = it }
    // A leading space is prepended, so code 123 shows as " 123".
    val code = " ${order.code}"
    findViewById<TextView>(R.id.orderCode)?.text = code

    order.orderDate?.let { orderDate ->
        findViewById<TextView>(R.id.orderDate)?.text = DateTimeDefaultFormat.DATE_FULL.getFormatter()
            .parseLocalDate(orderDate)
            .toString(DateTimeFormat.shortDate().withLocale(locale))
    }

    // Without transaction details the service type is left untouched
    val transactionDetails = order.transactionDetails ?: return
    findViewById<TextView>(R.id.orderPaymentStatus)?.text = transactionDetails.paymentStatus.toDescription()

    // Only a partially unpaid order shows the paid container; every other status hides it.
    if (transactionDetails.paymentStatus == Order.OrderPaymentStatus.UNPAID_PARTIAL) {
        // A missing paid amount also shows as zero.
        val paymentPaid = transactionDetails.totalPricePaid ?: 0.0
        // A missing unpaid amount falls back to zero.
        val paymentUnpaid = transactionDetails.totalPriceUnpaid ?: 0.0

        val localeForCountryCode = getLocaleForCountryCode(order.countryCode)
        findViewById<TextView>(R.id.orderPaymentPaidValue)?.text = getAmountByLocale(paymentPaid, localeForCountryCode)
        findViewById<TextView>(R.id.orderPaymentUnpaidValue)?.text = getAmountByLocale(paymentUnpaid, localeForCountryCode)

        findViewById<LinearLayout>(R.id.orderPaymentPaidContainer)?.visible()
    } else {
        findViewById<LinearLayout>(R.id.orderPaymentPaidContainer)?.gone()
    }

    // Pickup-delivery and express-delivery count as at home; any other value, including an unset
    // one, shows as at local.
    findViewById<TextView>(R.id.orderServiceTypeTextView)?.text = if (orderLogistics ==
        LogisticsType.PICKUP_DELIVERY || orderLogistics == LogisticsType.EXPRESS_DELIVERY
    ) getString(R.string.at_home) else getString(R.string.at_local)
}
