package com.eltetix.ui.main.payments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.melnemex.databinding.DuplicatedPaymentMethodDialogBinding

/**
 * Shown when a card is already saved: only one card is kept, so adding another replaces it.
 */
class DuplicatedPaymentMethodDialog : DialogFragment() {

    companion object {
        fun newInstance(callback: DuplicatedPaymentListener): DuplicatedPaymentMethodDialog =
            DuplicatedPaymentMethodDialog().apply { this.callback = callback }
    }

    // Not kept in arguments: after recreation the dialog only closes.
    private var callback: DuplicatedPaymentListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DuplicatedPaymentMethodDialogBinding.inflate(inflater, container, false)
        binding.errorCardDialogButton.setOnClickListener {
            callback?.onDeleteCard()
            dismissAllowingStateLoss()
        }
        binding.errorCardCloseImageView.setOnClickListener { dismissAllowingStateLoss() }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * The saved card is to be replaced by a new one.
     */
    interface DuplicatedPaymentListener {
        fun onDeleteCard()
    }
}
