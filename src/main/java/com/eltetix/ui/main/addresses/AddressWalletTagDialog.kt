/*
 * A title-less, full-width dialog fragment with one text field whose confirmed text goes to a
 * listener held in a plain field. onCreateView disables the confirm button, re-checks it after
 * every edit, and on confirm sends the trimmed text and closes; the close icon dismisses without a
 * call. The listener is not saved with the fragment, so it must be set again on each new instance.
 */
package com.eltetix.ui.main.addresses

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import com.melnemex.databinding.AddressWalletTagDialogBinding

/**
 * Lets the user type a free tag for an address of kind "other". The confirm button stays disabled
 * while the tag is blank.
 */
class AddressWalletTagDialog : DialogFragment() {

    companion object {
        fun newInstance(): AddressWalletTagDialog = AddressWalletTagDialog()
    }

    private var callback: AddressWalletTagListener? = null

    fun setCallback(callback: AddressWalletTagListener) {
        this.callback = callback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AddressWalletTagDialogBinding.inflate(inflater, container, false)
        // Starts disabled because doAfterTextChanged fires only on later edits, not for the empty
        // initial text.
        binding.addressWalletTagDialogConfirmButton.isEnabled = false
        binding.addressWalletTagEditText.doAfterTextChanged {
            // Blank covers empty and whitespace-only text: typing "  " keeps the button disabled,
            // typing "a" enables it.
            binding.addressWalletTagDialogConfirmButton.isEnabled = !it.isNullOrBlank()
        }
        binding.addressWalletTagDialogConfirmButton.setOnClickListener {
            // The tag is trimmed, so "  home " reaches the listener as "home"; the enable rule
            // ensures at least one non-space character remains.
            callback?.onTagSelected(binding.addressWalletTagEditText.text.toString().trim())
            dismissAllowingStateLoss()
        }
        // Closes without calling the listener, so no tag is chosen.
        binding.addressWalletTagDialogCloseImageView.setOnClickListener { dismissAllowingStateLoss() }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    interface AddressWalletTagListener {
        fun onTagSelected(tag: String)
    }
}
