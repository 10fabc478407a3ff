/*
 * Builds a title-less, full-width dialog from an inflated layout: onViewCreated fills in the
 * formatted amount, wires the close, accept and change-method buttons and logs the popup view, and
 * onStart then widens the window once it exists.
 */
package com.eltetix.ui.main.payments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.track
import com.melnemex.infrastructure.localization.CountryLocale
import java.util.Locale

/**
 * Asks the user to accept paying this amount or to pick another payment method. Each button runs
 * its callback, tracks the click, then dismisses. The amount is kept in the arguments; a dialog the
 * system restores has no callbacks, so its buttons only track the click and dismiss.
 */
class CardNotSupportsLocalCurrencyDialog(
    amount: Float,
    private val onAccept: () -> Unit,
    private val onChangePaymentMethod: () -> Unit
) : DialogFragment() {
    /**
     * Used by the fragment framework when it recreates the dialog; it supplies no-op callbacks and
     * a zero amount.
     */
    constructor() : this(0f, {}, {})

    init {
        // The amount goes into the arguments bundle, so later reads come from the bundle rather
        // than the constructor parameter.
        arguments = Bundle().apply { putFloat(AMOUNT, amount) }
    }

    /**
     * Falls back to 0f if no arguments are attached; for example, a bundle holding 12.5f yields
     * 12.5f here.
     */
    private val amount: Float
        get() = arguments?.getFloat(AMOUNT) ?: 0f

    companion object {
        private const val AMOUNT = "AMOUNT"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The no-title feature has to be requested before the dialog's content is set, which is
        // why this happens here rather than after the view is created.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.card_not_support_local_currency_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The price is always formatted with Locale.US, whatever the device locale is.
        this.view?.findViewById<TextView>(R.id.tvInfoTotalValue)?.text =
            CountryLocale.getFormattedPriceWithCurrency(amount.toDouble(), Locale.US)
        this.view?.findViewById<ImageView>(R.id.ivClose)?.setOnClickListener {
            dismiss()
        }
        this.view?.findViewById<Button>(R.id.btnAcceptAndPay)?.setOnClickListener {
            // The caller's callback runs before tracking and dismissal, so it fires while the
            // dialog is still attached.
            onAccept()
            AnalyticEvent.EVENT_ID.ACTION_CLICK_YES_AMEX.track()
            dismiss()
        }

        this.view?.findViewById<Button>(R.id.btnChangePaymentMethod)?.setOnClickListener {
            onChangePaymentMethod()
            AnalyticEvent.EVENT_ID.ACTION_CLICK_NO_AMEX.track()
            dismiss()
        }

        // This is logged each time the view is created, so a recreated dialog records the view
        // again.
        AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_AMEX_CURRENCY_POPUP.track()
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the window is shown by then; the dialog takes the full width,
        // and its height follows its content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
