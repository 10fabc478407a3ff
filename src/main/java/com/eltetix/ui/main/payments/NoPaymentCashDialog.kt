package com.eltetix.ui.main.payments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.melnemex.databinding.NoCashPaymentDialogBinding

/**
 * Tells the user that cash cannot pay for a subscription.
 */
class NoPaymentCashDialog : DialogFragment() {

    companion object {
        fun newInstance(): NoPaymentCashDialog = NoPaymentCashDialog()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = NoCashPaymentDialogBinding.inflate(inflater, container, false)
        binding.deleteBtnPayment.setOnClickListener { dismissAllowingStateLoss() }
        binding.deletePaymentCloseImageView.setOnClickListener { dismissAllowingStateLoss() }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
