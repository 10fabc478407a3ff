/*
 * Full-width, untitled dialog that asks to confirm a coupon deletion and reports the confirmation
 * to a listener supplied by the caller. newInstance passes no data. The listener arrives only
 * through setCallback, so the caller must set it before the user can tap delete.
 */
package com.eltetix.ui.main.coupons

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.melnemex.databinding.ConfirmDeleteCouponDialogBinding

/**
 * Asks the user to confirm removing a coupon from the wallet. Only the delete button reaches the listener.
 */
class ConfirmDeleteCouponDialog : DialogFragment() {

    companion object {
        /**
         * No arguments bundle is set: the dialog carries no data, only the listener set
         * afterwards.
         */
        fun newInstance(): ConfirmDeleteCouponDialog = ConfirmDeleteCouponDialog()
    }

    // Not kept in arguments: after recreation the dialog only closes.
    private var callback: DeleteConfirmedListener? = null

    fun setCallback(callback: DeleteConfirmedListener) {
        this.callback = callback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature must run before the dialog's content is set, so it is done right after
        // the dialog is created and not in onCreateView.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ConfirmDeleteCouponDialogBinding.inflate(inflater, container, false)
        binding.deleteBtnCoupon.setOnClickListener {
            // With no callback set, the tap still closes the dialog but nothing is reported.
            callback?.onDeleteConfirmed()
            // dismissAllowingStateLoss lets a tap close the dialog even after the host has saved
            // its state, where plain dismiss would throw.
            dismissAllowingStateLoss()
        }
        binding.deleteCouponCloseImageView.setOnClickListener { dismissAllowingStateLoss() }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, once the dialog is showing, so the window spans the full width and is
        // only as tall as its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    interface DeleteConfirmedListener {
        fun onDeleteConfirmed()
    }
}
