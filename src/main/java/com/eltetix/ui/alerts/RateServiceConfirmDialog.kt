/*
 * Reuses the review layout in its finished state: the sending view is hidden, the thanks view is
 * shown, and both the send button and the close icon only dismiss the dialog.
 */
package com.eltetix.ui.alerts

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.melnemex.databinding.LayoutConfirmReviewDialogBinding
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.visible

/**
 * Thanks the user once a rating has been sent. The rating itself was sent by RateServiceDialog,
 * so only the thanks text is shown.
 */
class RateServiceConfirmDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature has to run before the dialog gets its content, which is why the title is
        // removed here and not in onCreateView.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LayoutConfirmReviewDialogBinding.inflate(inflater, container, false)
        binding.reviewSending.gone()
        binding.reviewThanks.visible()
        // In this state there is nothing left to send, so the send button only closes the dialog.
        binding.btnReviewSend.setOnClickListener { dismissAllowingStateLoss() }
        binding.reviewCloseImageView.setOnClickListener { dismissAllowingStateLoss() }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, once the dialog window exists, so the dialog spans the full width and is
        // as tall as its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
