/*
 * A title-less, full-width dialog fragment with fixed content and no arguments. The caller creates
 * it with newInstance, sets the listener through setCallback and shows it; onCreateView wires
 * three controls, of which only delete carries a result, and onStart sizes the window. Cancel and
 * the close icon behave the same: they dismiss without any call.
 */
package com.eltetix.ui.main.addresses

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.melnemex.databinding.AddressDeleteDialogBinding

/**
 * Asks the user to confirm deleting an address. Only the delete button reaches the listener.
 */
class AddressDeleteDialog : DialogFragment() {

    companion object {
        /**
         * No arguments are stored because the content never changes.
         */
        fun newInstance(): AddressDeleteDialog = AddressDeleteDialog()
    }

    // Not kept in arguments: after recreation the dialog only closes.
    private var callback: AddressDeleteListener? = null

    fun setCallback(callback: AddressDeleteListener) {
        this.callback = callback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AddressDeleteDialogBinding.inflate(inflater, container, false)
        binding.addressDeleteDialogDeleteButton.setOnClickListener {
            // The listener runs while the dialog is still attached, and the dismiss follows;
            // allowing state loss lets the dismiss go through even after state was saved.
            callback?.onConfirmDelete()
            dismissAllowingStateLoss()
        }
        binding.addressDeleteDialogCancelButton.setOnClickListener { dismissAllowingStateLoss() }
        binding.addressDeleteDialogCloseImageView.setOnClickListener { dismissAllowingStateLoss() }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart, when the window is shown: full width, height following the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    interface AddressDeleteListener {
        fun onConfirmDelete()
    }
}
