/*
 * Shows a dialog when the card cannot pay in local currency, offering either to pay in USD or to
 * choose another payment method.
 */
package com.eltetix.ui.main.shop.checkout

import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import com.melnemex.R
import com.eltetix.ui.main.payments.CardNotSupportsLocalCurrencyDialog

class CardNotSupportsLocalCurrencyHandler(
    private val fragmentManager: FragmentManager,
    private val fragment: CheckoutPaymentFragment
) : (Float?) -> Unit {
    override fun invoke(localPriceValue: Float?) {
        // A null price shows no dialog.
        localPriceValue?.let {
            CardNotSupportsLocalCurrencyDialog(
                it,
                {
                    // The flag is set before proceedToPayment so that the retried payment uses
                    // USD.
                    fragment.viewModel.withUSDCurrency = true
                    fragment.proceedToPayment()
                },
                {
                    // Reopens the payment method picker by simulating a tap on its cell; the !!
                    // throws if the view or the cell is missing.
                    fragment.view?.findViewById<LinearLayout?>(R.id.cell_pay_method)!!.performClick()
                }
            ).show(fragmentManager, "CardNotSupportsLocalCurrencyDialog")
        }
    }
}
