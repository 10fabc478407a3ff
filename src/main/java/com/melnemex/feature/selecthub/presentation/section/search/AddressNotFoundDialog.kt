/*
 * Shows a not-found message with the same structure as AddressDistinctCountryDialog: a title-less
 * window, text from string resources, and full-width sizing in onStart. Both the "New search"
 * button and the close icon only dismiss the dialog. Nothing is passed in and nothing is reported
 * back, so the host learns of the dismissal only through the fragment's own lifecycle.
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
import com.melnemex.feature.selecthub.databinding.AddressNotFoundDialogBinding

/**
 * Tells the user that the typed address was not found; "New search" and the close icon dismiss it.
 */
class AddressNotFoundDialog : DialogFragment() {

    companion object {
        fun newInstance(): AddressNotFoundDialog = AddressNotFoundDialog()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Must run before content is attached; requestFeature throws once the dialog has content.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AddressNotFoundDialogBinding.inflate(inflater, container, false)
        binding.addressNotFoundDialogTitle.setText(R.string.address_not_found_dialog_title)
        binding.addressNotFoundDialogSubitle.setText(R.string.address_not_found_dialog_subtitle)
        binding.addressNotFoundDialogNewSearchButton.setText(R.string.address_dialog_new_search)
        // This button and the close icon both close the dialog, even if the host's state is
        // already saved, without throwing.
        binding.addressNotFoundDialogNewSearchButton.setOnClickListener { dismissAllowingStateLoss() }
        binding.addressNotFoundDialogCloseImageView.setOnClickListener { dismissAllowingStateLoss() }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Width is set once the window is shown; the height still follows the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
