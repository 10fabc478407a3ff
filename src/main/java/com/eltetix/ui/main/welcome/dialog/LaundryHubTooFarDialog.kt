/*
 * Shows an untitled, full-width dialog with two choices and a close icon. A choice is reported to
 * the listener passed to newInstance, and every button closes the dialog.
 */
package com.eltetix.ui.main.welcome.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.melnemex.databinding.DialogLaundryHubTooFarBinding

/**
 * No laundry shop serves the user's address: choose a shop by hand or try another address.
 */
class LaundryHubTooFarDialog : DialogFragment() {

    companion object {
        fun newInstance(listener: LaundryHubTooFarListener): LaundryHubTooFarDialog =
            LaundryHubTooFarDialog().apply { this.listener = listener }
    }

    // Not kept in arguments: after recreation the dialog only closes.
    private var listener: LaundryHubTooFarListener? = null

    /**
     * The title feature must be requested before content is set, and the dialog gets its content
     * only after this returns.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogLaundryHubTooFarBinding.inflate(inflater, container, false)
        binding.btnChoose.setOnClickListener {
            // The listener is told first and then the dialog closes. With no listener, as after
            // recreation, the tap only closes it.
            listener?.onChooseMrJeffHub()
            dismissAllowingStateLoss()
        }
        binding.btnTryAnotherAddress.setOnClickListener {
            listener?.onTryAnotherAddress()
            dismissAllowingStateLoss()
        }
        // Closing through the icon notifies no listener.
        binding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart has shown the dialog, making it as wide as the screen and as
        // tall as its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    interface LaundryHubTooFarListener {
        fun onChooseMrJeffHub()
        fun onTryAnotherAddress()
    }
}
