/*
 * A title-less, full-width dialog fragment whose only input is a boolean in its arguments.
 * newInstance writes the flag, onCreateView reads it to decide whether the take-myself button
 * stays, and both controls with listeners only dismiss the dialog. It has no listener of its own,
 * so the screen that shows it is not told which control closed it.
 */
package com.eltetix.ui.location.address

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.melnemex.databinding.ProviderOutsideDialogChangeDirectionBinding
import com.melnemex.generic.framework.extension.view.gone

/**
 * Tells the user that the new address lies outside the shop's area. With options the user can
 * close it with the "take it myself" button; without options only the close icon is shown.
 */
class ProviderOutsideDialogChangeDirecction : DialogFragment() {

    companion object {
        private const val ARG_WITHOUT_OPTIONS = "ARG_WITHOUT_OPTIONS"

        fun newInstance(withoutOptions: Boolean = false): ProviderOutsideDialogChangeDirecction =
            ProviderOutsideDialogChangeDirecction().apply {
                // Kept in arguments so the choice survives recreation; the default false keeps
                // both controls.
                arguments = Bundle().apply { putBoolean(ARG_WITHOUT_OPTIONS, withoutOptions) }
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ProviderOutsideDialogChangeDirectionBinding.inflate(inflater, container, false)
        // Comparing with true means missing arguments or a false flag leave the button shown; only
        // an explicit true hides it.
        if (arguments?.getBoolean(ARG_WITHOUT_OPTIONS, false) == true) {
            binding.providerOutsideDialogTakeMyselfButton.gone()
        }
        // A gone view receives no clicks, so in the without-options case only the close icon can
        // dismiss the dialog.
        binding.providerOutsideDialogTakeMyselfButton.setOnClickListener { dismissAllowingStateLoss() }
        binding.providerOutsideDialogCloseImageView.setOnClickListener { dismissAllowingStateLoss() }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, once the window is shown: full width, with the height following the
        // content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
