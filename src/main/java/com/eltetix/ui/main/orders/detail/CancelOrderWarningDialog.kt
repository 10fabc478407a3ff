/*
 * Shows a warning dialog with an accept button and a close icon, and logs a view event tagged with
 * the cancel-order test variant. Accepting calls the callback set by the caller and then
 * dismisses, while the close icon only dismisses. The event's source attribute comes from mapping
 * the variant name to one of three labels, or to an empty string.
 */
package com.eltetix.ui.main.orders.detail

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView

import androidx.fragment.app.DialogFragment

import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.track
import com.eltetix.framework.customCapitalize
import com.eltetix.managers.ABTestingManager

class CancelOrderWarningDialog : DialogFragment() {

    interface DataChangeConfirmationListener {
        fun onAcceptDataChanged()
    }

    /**
     * Assigned by the caller after newInstance. If it is left null, accepting just dismisses.
     */
    var callback: DataChangeConfirmationListener? = null

    /**
     * Requests the no-title feature on the window while the dialog is being created, before any
     * content view is set.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.cancel_order_warning_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view?.findViewById<Button>(R.id.cancelOrderWarningDialogOkButton)?.customCapitalize()

        view?.findViewById<Button>(R.id.cancelOrderWarningDialogOkButton)?.setOnClickListener {
            callback?.onAcceptDataChanged()
            dismiss()
        }

        getView()!!.findViewById<ImageView>(R.id.cancelOrderWarningDialogCloseImageView).setOnClickListener {
            dismiss()
        }

        // Tracked each time the view is created, with the source taken from getExperiment.
        AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_CAN_NOT_CANCEL_ORDER.track(hashMapOf(AnalyticEvent.EVENT_ATTRIBUTES.SOURCE to getExperiment()))
    }

    /**
     * Maps "TestA", "TestB" or "TestC" to the matching label. Any other value, such as "TestD",
     * gives an empty source.
     */
    private fun getExperiment(): String {
        when (ABTestingManager.cancelOrderVariant().get()) {
            "TestA" -> return SOURCE_EXPERIMENT_A
            "TestB" -> return SOURCE_EXPERIMENT_B
            "TestC" -> return SOURCE_EXPERIMENT_C
        }
        return ""
    }

    /**
     * Sets the window to full width with wrap-content height once it exists in onStart.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        const val SOURCE_EXPERIMENT_A = "Experiment A"
        const val SOURCE_EXPERIMENT_B = "Experiment B"
        const val SOURCE_EXPERIMENT_C = "Experiment C"
        fun newInstance(): CancelOrderWarningDialog {
            return CancelOrderWarningDialog()
        }
    }
}
