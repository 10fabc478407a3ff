/*
 * Shows a full-screen, title-less dialog about the contactless protocol and logs analytics when it
 * is viewed, closed or accepted. onCreateDialog drops the title before any content is set,
 * onViewCreated logs the view event and wires both buttons, and onStart stretches the window once
 * it exists. The host-supplied onAccept runs after the accept button dismisses the dialog.
 */
package com.eltetix.ui.alerts.covid

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.melnemex.R
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoin

class COVIDContactlessProtocolDialogFragment : DialogFragment() {

    /**
     * Resolved from Koin on first use in onViewCreated; NONE skips locking, and every access here
     * happens in view callbacks on the main thread.
     */
    private val eventTracker: AnalyticsTrackerComponent by lazy(mode = LazyThreadSafetyMode.NONE) { getKoin().get() }

    /**
     * Defaults to a no-op and is a plain property, so after the fragment is recreated, accept only
     * dismisses.
     */
    var onAccept: (() -> Unit) = { }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.contactless_protocol_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        eventTracker.trackEvent(COVIDContactlessEvents.NavigationViewCOVIDContactless)

        view.findViewById<ImageView>(R.id.ivContactlessProtocolClose).setOnClickListener {
            eventTracker.trackEvent(COVIDContactlessEvents.ActionClickCOVIDCloseContactless)

            dismiss()
        }

        view.findViewById<Button>(R.id.btnContactlessProtocolFinish).setOnClickListener {
            eventTracker.trackEvent(COVIDContactlessEvents.PurchaseActionClickCOVIDAcceptContactless)

            dismiss()
            onAccept()

        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }


    companion object {
        fun newInstance(): COVIDContactlessProtocolDialogFragment {
            return COVIDContactlessProtocolDialogFragment()
        }
    }

}
