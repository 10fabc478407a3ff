/*
 * A warning dialog about a saturated visit slot that lets the user either confirm that slot anyway
 * or go back and change the schedule. Each path logs its analytics event from BusyTimetableEvents
 * and dismisses the dialog. Confirming also runs the onAccept callback supplied by the caller. The
 * caller must set onAccept before the fragment is created, because onCreate dismisses any instance
 * that lacks it. The view event is logged when the view is created.
 */
package com.eltetix.ui.components.timetablePicker

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.melnemex.R
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import org.koin.android.ext.android.inject

class BusyTimetableDialog : DialogFragment() {
    private val eventTracker: AnalyticsTrackerComponent by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_busy_timetable, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every view creation, so a recreated view logs the view event again.
        eventTracker.trackEvent(BusyTimetableEvents.NavigationViewSaturatedSlot)
        this.view?.findViewById<Button>(R.id.btnBusyTimetablePrimaryAction)!!.setOnClickListener {
            eventTracker.trackEvent(BusyTimetableEvents.ActionClickConfirmSaturatedSlot)
            dismiss()
            // The dialog is dismissed before the callback runs, so onAccept runs after the dialog
            // has already been asked to close.
            onAccept()
        }
        this.view?.findViewById<Button>(R.id.btnBusyTimetableSecondaryAction)!!.setOnClickListener {
            eventTracker.trackEvent(BusyTimetableEvents.ActionClickChangeScheduleSaturatedSlot)
            dismiss()
        }
    }

    companion object {
        fun newInstance() = BusyTimetableDialog()
    }

    /**
     * Set by the caller before showing. A fragment recreated by the system has lost it, so it
     * dismisses itself in onCreate and the user confirms the slot again from the screen.
     */
    lateinit var onAccept: () -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!::onAccept.isInitialized) dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        // This is applied in onStart, once the dialog window exists, so the window spans the full
        // width and wraps its content height.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The feature is requested here, while the dialog is being built, because
            // requestFeature must be called before content is added to the window.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }
}
