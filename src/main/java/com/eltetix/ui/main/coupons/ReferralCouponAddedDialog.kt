/*
 * Full-width, untitled dialog that fills a subtitle string resource with a bonus value passed to
 * newInstance. Both its button and its close icon only close it, and nothing is reported back. The
 * value travels in the arguments bundle, so it survives the fragment being recreated.
 */
package com.eltetix.ui.main.coupons

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.melnemex.databinding.ReferralCouponAddedDialogBinding
import com.melnemex.R

/**
 * Tells the user that a sign-up, deep-link or referral coupon was added to the wallet.
 */
class ReferralCouponAddedDialog : DialogFragment() {

    companion object {
        private const val ARG_BONUS = "ARG_BONUS"

        /**
         * bonusValue may be null; it is stored as given and only turned into an empty string when
         * the subtitle is built.
         */
        fun newInstance(bonusValue: String?): ReferralCouponAddedDialog =
            ReferralCouponAddedDialog().apply {
                arguments = Bundle().apply { putString(ARG_BONUS, bonusValue) }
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
        val binding = ReferralCouponAddedDialogBinding.inflate(inflater, container, false)
        // orEmpty turns a null or missing bonus into "". The format argument then inserts nothing
        // instead of the text "null".
        binding.referralCouponAddedDialogSubtitle.text =
            getString(R.string.referral_coupon_added_dialog_subtitle, arguments?.getString(ARG_BONUS).orEmpty())
        // dismissAllowingStateLoss closes the dialog even if the host has already saved its state.
        binding.referralCouponAddedDialogButton.setOnClickListener { dismissAllowingStateLoss() }
        binding.referralCouponAddedCloseImageView.setOnClickListener { dismissAllowingStateLoss() }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, once the dialog is showing, so the window spans the full width and is
        // only as tall as its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
