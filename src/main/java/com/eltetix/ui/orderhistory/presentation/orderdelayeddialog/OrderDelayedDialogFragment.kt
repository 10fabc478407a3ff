/*
 * Shows a full-width dialog telling the user an order is delayed, with the expected visit text in
 * bold inside a localized HTML body. newInstance puts the visit text in the arguments and keeps
 * the contact callback in a field, and setupUI reads both once the view exists. Close and accept
 * only dismiss, and accept also tracks an event. Contact dismisses, runs the callback, then
 * tracks. Opening the modal is tracked when its view is created.
 */
package com.eltetix.ui.orderhistory.presentation.orderdelayeddialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import com.melnemex.R
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.eltetix.ui.help.presentation.entryPoints.contactUs.ContactUsActivity
import com.eltetix.ui.orderhistory.data.analytic.OrderDelayedAnalyticEvent
import org.koin.android.ext.android.inject

class OrderDelayedDialogFragment : DialogFragment() {
    /**
     * Set by newInstance. A dialog the system recreated opens contact us itself, as its host does.
     */
    private var onContactUs: () -> Unit = { ContactUsActivity.launch(requireActivity()) }

    private val eventTracker: AnalyticsTrackerComponent by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Android needs window features requested before the dialog's content is set, so this goes
        // here, before the inflated view is attached.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.dialog_delayed_order, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        eventTracker.trackEvent(OrderDelayedAnalyticEvent.NavigationViewDelayModal)
    }

    override fun onStart() {
        super.onStart()
        // The window exists and is shown by onStart, so the size is set here: full screen width,
        // height fitted to the content.
        val width = LinearLayout.LayoutParams.MATCH_PARENT
        val height = LinearLayout.LayoutParams.WRAP_CONTENT
        dialog?.window?.setLayout(width, height)
    }

    private fun setupUI() {
        // The visit text is wrapped in strong before formatting so only it is bold. Newlines
        // become br tags because HTML rendering would fold raw newlines into spaces.
        val bodyHtml = getString(
            R.string.laundry_delayOrderModal_body_label,
            "<strong>${requireArguments().getString(VISIT_PREVISION)}</strong>"
        ).replace("\n", "<br>")

        requireView().findViewById<TextView>(R.id.tvOrderDelayedBody).text =
            HtmlCompat.fromHtml(bodyHtml, HtmlCompat.FROM_HTML_MODE_COMPACT)

        requireView().findViewById<ImageView>(R.id.ivOrderDelayedClose).setOnClickListener { dismiss() }

        requireView().findViewById<Button>(R.id.btnOrderDelayedAccept).setOnClickListener {
            dismiss()
            eventTracker.trackEvent(OrderDelayedAnalyticEvent.ActionClickDelayAccepted)
        }

        requireView().findViewById<TextView>(R.id.tvOrderDelayedContact).setOnClickListener {
            dismiss()
            onContactUs()
            eventTracker.trackEvent(OrderDelayedAnalyticEvent.ActionClickDelayedOrder)
        }
    }

    companion object {
        private const val VISIT_PREVISION = "VISIT_PREVISION"

        fun newInstance(
            visitPrevision: String,
            onContactUs: () -> Unit
        ) = OrderDelayedDialogFragment().apply {
            // Arguments survive when the system recreates the fragment, so the visit text is
            // restored even though the lambda field is not.
            arguments = Bundle().also {
                it.putString(VISIT_PREVISION, visitPrevision)
            }
            this.onContactUs = onContactUs
        }
    }
}
