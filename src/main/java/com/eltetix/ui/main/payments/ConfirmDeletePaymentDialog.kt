package com.eltetix.ui.main.payments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.melnemex.databinding.ConfirmDeletePaymentDialogBinding

/**
 * Asks the user to confirm removing a payment method. Only the delete button reaches the listener.
 */
class ConfirmDeletePaymentDialog : DialogFragment() {

    companion object {
        fun newInstance(): ConfirmDeletePaymentDialog = ConfirmDeletePaymentDialog()
    }

    // Not kept in arguments: after recreation the dialog only closes.
    private var callback: DeleteConfirmedListener? = null

    fun setCallback(callback: DeleteConfirmedListener) {
        this.callback = callback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ConfirmDeletePaymentDialogBinding.inflate(inflater, container, false)
        binding.deleteBtnPayment.setOnClickListener {
            callback?.onDeleteConfirmed()
            dismissAllowingStateLoss()
        }
        binding.deletePaymentCloseImageView.setOnClickListener { dismissAllowingStateLoss() }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    interface DeleteConfirmedListener {
        fun onDeleteConfirmed()
    }
}
