/*
 * Displays a dialog proposing a changed order timetable, with a subtitle passed through the
 * fragment arguments. The caller creates it with newInstance and assigns callback. The confirm and
 * discard buttons each notify callback, log a matching analytics click event and dismiss; the
 * close icon only dismisses. Opening the view logs a navigation event with source "payments". The
 * analytics helpers live in the companion because they use no instance state.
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
import com.melnemex.core.analytics.AnalyticsManager
import kotlinx.android.synthetic.main.error_order_timetable_dialog.*

class ErrorOrderTimetableDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.error_order_timetable_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // arguments!! throws if the dialog was not created through newInstance or otherwise given
        // arguments; a missing key yields a null subtitle.
        val subtitle = arguments!!.getString(SUBTITLE_DIALOG)
        with(view) {
            errorOrderTimetableDialogSubtitle.text = subtitle
            // Buttons reached with ?. are skipped when the view is null, leaving no listener
            // attached.
            errorOrderTimetableDialogConfirmSuggestedChangeButton?.setOnClickListener {
                callback?.onConfirmSuggestedChange()
                trackActionClickConfirmSuggestedChange()
                // dismissAllowingStateLoss lets the dismissal go ahead even after the host has
                // saved its state.
                dismissAllowingStateLoss()
            }
            errorOrderTimetableDialogDiscardSuggestedChangeButton?.setOnClickListener {
                callback?.onDiscardSuggestedChange()
                trackActionClickDiscardSuggestedChange()
                dismissAllowingStateLoss()
            }
            errorOrderTimetableDialogCloseImageView.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
        trackNavigationView()
    }

    // Not stored in arguments, so assign it after newInstance; while it is null, the buttons still
    // log and dismiss without notifying.
    var callback: ErrorOrderTimetableListener? = null

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    interface ErrorOrderTimetableListener {
        fun onConfirmSuggestedChange()
        fun onDiscardSuggestedChange()
    }

    companion object {
        private const val SUBTITLE_DIALOG = "SUBTITLE_DIALOG"

        fun newInstance(subtitle: String): ErrorOrderTimetableDialog {
            // Only the subtitle goes into the arguments.
            return ErrorOrderTimetableDialog().apply {
                arguments = Bundle().apply {
                    putString(SUBTITLE_DIALOG, subtitle)
                }
            }
        }

        private fun trackNavigationView() {
            AnalyticsManager.trackEvent(AnalyticEvent(AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_ERROR_TIMETABLE,
                hashMapOf(AnalyticEvent.EVENT_ATTRIBUTES.SOURCE to "payments")))
        }

        private fun trackActionClickConfirmSuggestedChange() {
            AnalyticsManager.trackEvent(AnalyticEvent(AnalyticEvent.EVENT_ID.ACTION_CLICK_ACCEPT_TIMETABLE_SUGGESTED))
        }

        private fun trackActionClickDiscardSuggestedChange() {
            AnalyticsManager.trackEvent(AnalyticEvent(AnalyticEvent.EVENT_ID.ACTION_CLICK_CHANGE_TIMETABLE))
        }
    }
}
