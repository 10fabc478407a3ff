/*
 * Shows a fixed message dialog whose title, subtitle and button text all come from string
 * resources when the view is created. The button and the close icon do the same thing: they
 * dismiss the dialog, and nothing is reported back to the host. onCreateDialog drops the window
 * title before any content exists, onCreateView builds and fills the layout, and onStart makes the
 * shown window span the full width.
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
import com.melnemex.feature.selecthub.databinding.AddressDistinctCountryDialogBinding

/**
 * Tells the user that the chosen address lies in another country than the app's; "New search" and
 * the close icon dismiss it.
 */
class AddressDistinctCountryDialog : DialogFragment() {

    companion object {
        /**
         * The dialog takes no arguments, so no Bundle is set and nothing needs restoring after
         * recreation.
         */
        fun newInstance(): AddressDistinctCountryDialog = AddressDistinctCountryDialog()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature has to run before the dialog gets its content, and the framework throws
        // if it is called afterwards. Here that holds because onCreateView's view is set later.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AddressDistinctCountryDialogBinding.inflate(inflater, container, false)
        binding.addressDistinctCountryDialogTitle.setText(R.string.address_distinct_country_dialog_title)
        binding.addressDistinctCountryDialogSubitle.setText(R.string.address_distinct_country_dialog_subtitle)
        binding.addressDistinctCountryDialogNewSearchButton.setText(R.string.address_dialog_new_search)
        // dismissAllowingStateLoss lets a tap close the dialog even after the host has saved its
        // state, where plain dismiss would throw IllegalStateException; that dismissal may not
        // survive a state restore.
        binding.addressDistinctCountryDialogNewSearchButton.setOnClickListener { dismissAllowingStateLoss() }
        binding.addressDistinctCountryDialogCloseImageView.setOnClickListener { dismissAllowingStateLoss() }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window exists and is showing by onStart. MATCH_PARENT overrides the width the dialog
        // theme gives it, and WRAP_CONTENT keeps the height to the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
