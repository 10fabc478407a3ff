/*
 * Shows the one-click payment legend once a one-click price is known. The price is formatted with
 * the country's currency into the info string, and then the legend's container is revealed.
 */
package com.eltetix.ui.main.shop.checkout

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.melnemex.R
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.infrastructure.localization.CountryLocale

class OneClickPriceUpdateHandler(private val fragment: CheckoutPaymentFragment) : (Double?) -> Unit {
    override fun invoke(oneClickPrice: Double?) {
        // A null price changes nothing on screen.
        oneClickPrice?.let {
            fragment.view?.findViewById<TextView?>(R.id.oneclickPriceLegend)?.apply {
                text = fragment.getString(
                    R.string.oneclick_payment_info,
                    CountryLocale.getFormattedPriceWithCurrency(it)
                )
            }
            // If either view is not found, the safe calls skip it silently.
            fragment.view?.findViewById<ConstraintLayout?>(R.id.orderOneclickInfoContainer)?.visible()
        }
    }
}
