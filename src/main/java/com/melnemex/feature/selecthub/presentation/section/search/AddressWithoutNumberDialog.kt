/*
 * Shows the missing-street-number message. It differs from the other address dialogs in one way:
 * its "Add number" button first calls an optional listener and then dismisses, while the close
 * icon only dismisses. The host sets the listener through setCallback, usually before showing the
 * dialog, and the button reads it only at tap time. The window setup matches the other address
 * dialogs: no title, full width once started.
 */
package com.melnemex.feature.selecthub.presentation.section.search

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.melnemex.feature.selecthub.R
import com.melnemex.feature.selecthub.databinding.AddressWithoutNumberDialogBinding

/**
 * Tells the user that the chosen address has no street number. "Add number" hands back to the
 * listener, which puts the street back in the search box for the number to be typed.
 */
class AddressWithoutNumberDialog : DialogFragment() {

    companion object {
        fun newInstance(): AddressWithoutNumberDialog = AddressWithoutNumberDialog()
    }

    /**
     * Kept only in this field, not in the arguments Bundle. A recreated instance has null here
     * until setCallback is called again, and until then "Add number" just dismisses.
     */
    private var callback: AddressWithoutNumberListener? = null

    /**
     * Can be called any time before the tap, even after the dialog is shown, because the click
     * handler reads the field when it runs.
     */
    fun setCallback(callback: AddressWithoutNumberListener) {
        this.callback = callback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AddressWithoutNumberDialogBinding.inflate(inflater, container, false)
        binding.addressWithoutNumberDialogTitle.setText(R.string.address_number_required)
        binding.addressWithoutNumberDialogSubtitle.setText(R.string.address_without_number_dialog_subtitle)
        binding.addressWithoutNumberDialogSubtitle2.setText(R.string.address_without_number_dialog_subtitle2)
        binding.addressWithoutNumberDialogAddNumberButton.setText(R.string.address_without_number_dialog_add_number)
        binding.addressWithoutNumberDialogAddNumberButton.setOnClickListener {
            // The listener runs before dismissal, while the dialog is still attached. If no
            // listener is set, the call is skipped.
            callback?.onAddNumber()
            dismissAllowingStateLoss()
        }
        binding.addressWithoutNumberDialogCloseImageView.setOnClickListener { dismissAllowingStateLoss() }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Has a single method, which the "Add number" button calls.
     */
    interface AddressWithoutNumberListener {
        fun onAddNumber()
    }
}
