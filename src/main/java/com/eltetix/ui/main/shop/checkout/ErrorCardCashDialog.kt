/*
 * Shows a full-width, untitled dialog after a card payment error, letting the user switch to cash
 * or pick another payment method. newInstance builds the dialog and stores the listener in a
 * field. onViewCreated wires each action button to notify that listener and then dismiss, and logs
 * a navigation analytics event. The cash button is shown only when the cash payment feature flag
 * is on.
 */
package com.eltetix.ui.main.shop.checkout

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.track
import com.melnemex.core.session.data.misc.FeatureManager
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.visible
import kotlinx.android.synthetic.main.error_card_cash_dialog.*

class ErrorCardCashDialog : DialogFragment() {

    // Held only in memory and set by newInstance; both button callbacks use a safe call, so a null
    // listener just dismisses without notifying anyone.
    private var errorCardCashListener: ErrorCardCashListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Requested before the dialog's content is set, which requestFeature requires.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // newInstance passes an empty Bundle, so coupon stays null unless ARG_COUPON was put into
        // the arguments.
        arguments?.getString(ARG_COUPON, null)?.let { coupon = it }
        return inflater.inflate(R.layout.error_card_cash_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(view) {
            errorCardCloseImageView?.setOnClickListener {
                // Closing notifies no listener.
                dismissAllowingStateLoss()
            }
            if (FeatureManager.isFeatureEnabled(FeatureManager.FEATURE.CASH_PAYMENT)) {
                errorCardDialogButton?.run {
                    this.visible()
                    setOnClickListener {
                        errorCardCashListener?.onPayCash()
                        this@ErrorCardCashDialog.dismiss()
                    }
                }
            } else {
                errorCardDialogButton?.gone()
            }
            errorCardDialogButton2.setOnClickListener {
                errorCardCashListener?.onAddOtherPay()
                this@ErrorCardCashDialog.dismiss()
            }
        }
        track(AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_CASH)
    }

    override fun onStart() {
        super.onStart()
        // Widens the window to the screen width, with its height fitting the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    interface ErrorCardCashListener {
        fun onAddOtherPay()
        fun onPayCash()
    }

    var coupon: String? = null

    companion object {
        private const val ARG_COUPON = "ARG_COUPON"

        fun newInstance(listener: ErrorCardCashListener): ErrorCardCashDialog {
            val fragment = ErrorCardCashDialog()
            fragment.arguments = Bundle()
            fragment.errorCardCashListener = listener
            return fragment
        }
    }
}
