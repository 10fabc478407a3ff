/*
 * Full-width, untitled dialog that shows a title and a message passed to newInstance. Both the
 * button and the close icon only close it; nothing is reported back to the caller. Because the
 * texts sit in the arguments bundle, they are still there when the fragment is recreated.
 */
package com.eltetix.ui.main.coupons

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.melnemex.databinding.ErrorRestrictionCouponDialogBinding

/**
 * Explains why a coupon cannot be used with this purchase. The texts travel in arguments.
 */
class ErrorRestricitionCouponDialog : DialogFragment() {

    companion object {
        /**
         * Keys are private to this class; only newInstance writes them and only onCreateView reads
         * them.
         */
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_MESSAGE = "ARG_MESSAGE"

        fun newInstance(title: String, message: String): ErrorRestricitionCouponDialog =
            ErrorRestricitionCouponDialog().apply {
                // Arguments are restored with the fragment after recreation, unlike fields
                // assigned after construction.
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_MESSAGE, message)
                }
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature must run before the dialog's content is set, so it is done right after
        // the dialog is created.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ErrorRestrictionCouponDialogBinding.inflate(inflater, container, false)
        // A missing key or missing arguments yields null, which leaves the TextView empty.
        binding.restrictionCouponDialogTitle.text = arguments?.getString(ARG_TITLE)
        binding.restrictionCouponDialogSubtitle.text = arguments?.getString(ARG_MESSAGE)
        // dismissAllowingStateLoss closes the dialog even if the host has already saved its state.
        binding.restrictionBtnCoupon.setOnClickListener { dismissAllowingStateLoss() }
        binding.restrictionCouponCloseImageView.setOnClickListener { dismissAllowingStateLoss() }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, once the dialog is showing, so the window spans the full width and is
        // only as tall as its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
