/*
 * A title-less dialog fragment shows a shop name taken from its arguments and reports the user's
 * choice through a listener held in a plain field. newInstance stores the name, onCreateView reads
 * it back and wires the three controls, and onStart widens the window once the dialog is shown.
 * The listener is not saved with the fragment, so setCallback must be called on each new instance;
 * after the system recreates the dialog, the buttons only close it.
 */
package com.eltetix.ui.location.address

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.melnemex.databinding.ConfirmProviderDialogBinding

/**
 * Confirms the chosen laundry shop. The two buttons tell the listener whether the shop is also to
 * become the favourite one.
 */
class ConfirmProviderDialog : DialogFragment() {

    companion object {
        private const val ARG_PROVIDER_NAME = "ARG_PROVIDER_NAME"

        fun newInstance(providerName: String?): ConfirmProviderDialog =
            ConfirmProviderDialog().apply {
                // The name goes into the arguments bundle instead of a field so it survives
                // recreation; a null name is stored as null.
                arguments = Bundle().apply { putString(ARG_PROVIDER_NAME, providerName) }
            }
    }

    private var callback: ProviderConfirmedListener? = null

    fun setCallback(callback: ProviderConfirmedListener) {
        this.callback = callback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The title feature has to be requested before the window gets its content, so it is done
        // here, before the view from onCreateView is attached.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ConfirmProviderDialogBinding.inflate(inflater, container, false)
        // orEmpty turns missing arguments or a null name into an empty label.
        binding.confirmProviderDialogProvider.text = arguments?.getString(ARG_PROVIDER_NAME).orEmpty()
        binding.confirmProviderDialogFavoriteButton.setOnClickListener {
            // The listener runs before the dismiss. dismissAllowingStateLoss still closes the
            // dialog if the click lands after state was saved, where a plain dismiss would throw.
            callback?.onProviderConfirmed(true)
            dismissAllowingStateLoss()
        }
        binding.confirmProviderDialogNoFavoriteButton.setOnClickListener {
            callback?.onProviderConfirmed(false)
            dismissAllowingStateLoss()
        }
        binding.confirmProviderDialogCloseImageView.setOnClickListener { dismissAllowingStateLoss() }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog window exists and is shown by then: full width, with
        // the height following the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    interface ProviderConfirmedListener {
        fun onProviderConfirmed(isFavorite: Boolean)
    }
}
