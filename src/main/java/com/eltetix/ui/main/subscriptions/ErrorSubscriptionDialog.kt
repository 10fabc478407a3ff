/*
 * Shows a subscription payment error as a dialog whose title, subtitle, icon and button label
 * depend on an error type and an error code. newInstance stores both enum names in the fragment
 * arguments. onCreateView turns them back into errorType and errorCode, and onViewCreated then
 * picks the texts from that pair. The main button dismisses the dialog and then notifies the
 * optional callback, while the close image only dismisses it.
 */
package com.eltetix.ui.main.subscriptions

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.melnemex.R
import com.eltetix.data.models.SubscriptionErrorCode
import com.eltetix.data.models.SubscriptionErrorType
import com.eltetix.utils.extensions.toUpper

class ErrorSubscriptionDialog
    : DialogFragment(){
    interface ErrorSubscriptionListener {
        fun onButtonClicked()
    }

    // Set by the host after construction; when it is null, a button click only dismisses the
    // dialog.
    var callback: ErrorSubscriptionListener? = null
    // Both fields start null and are filled from the arguments in onCreateView; a pair no branch
    // in onViewCreated matches leaves the layout's own texts and icon shown.
    var errorType: SubscriptionErrorType? = null
    var errorCode: SubscriptionErrorCode? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A title feature must be requested before any content is added to the window, which is
        // why it is done here rather than in onCreateView.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (arguments != null) {
            // getString with a default never returns null, so the !! cannot fail; a missing key
            // gives an empty name, and valueOf throws IllegalArgumentException for that or for any
            // name that is not a constant of the enum.
            errorType = SubscriptionErrorType.valueOf(arguments?.getString(ARG_TYPE_ERROR, "")!!)
            errorCode = SubscriptionErrorCode.valueOf(arguments?.getString(ARG_CODE_ERROR, "")!!)
        }
        return inflater.inflate(R.layout.error_subscription_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // For each of the two types, the code is split into equal or not equal to
        // ACCOUNT_NOT_FOUND, so exactly one branch matches; for example, RENEW_PAYMENT_ERROR with
        // any other code takes the second branch, and other types match none.
        when {
            errorType === SubscriptionErrorType.RENEW_PAYMENT_ERROR && errorCode === SubscriptionErrorCode.ACCOUNT_NOT_FOUND -> {
                requireView().findViewById<TextView>(R.id.titleErrorPopup).text =
                    getString(R.string.title_notification_error_renovation_nocount)
                requireView().findViewById<TextView>(R.id.subtitleErrorPopup).text =
                    getString(R.string.subtitle_notification_error_renovation_nocount_detail)
                requireView().findViewById<ImageView>(R.id.icErrorPopup).setImageDrawable(ContextCompat.getDrawable(
                    view.context, R.drawable.ic_group
                ))
                requireView().findViewById<Button>(R.id.btnErrorPopup).text =
                    getString(R.string.btn_notification_error_renovation_nocount).toUpper()
            }
            errorType === SubscriptionErrorType.RENEW_PAYMENT_ERROR && errorCode !== SubscriptionErrorCode.ACCOUNT_NOT_FOUND -> {
                requireView().findViewById<TextView>(R.id.titleErrorPopup).text =
                    getString(R.string.title_notification_error_renovation_nocount_detail)
                requireView().findViewById<TextView>(R.id.subtitleErrorPopup).text =
                    getString(R.string.subtitle_notification_error_renovation_nocount_detail)
                requireView().findViewById<ImageView>(R.id.icErrorPopup).setImageDrawable(ContextCompat.getDrawable(
                    view.context, R.drawable.ic_group
                ))
                requireView().findViewById<Button>(R.id.btnErrorPopup).text =
                    getString(R.string.btn_notification_error_renovation_nocount).toUpper()
            }
            errorType === SubscriptionErrorType.EXTRA_PAYMENT_ERROR && errorCode !== SubscriptionErrorCode.ACCOUNT_NOT_FOUND -> {
                requireView().findViewById<TextView>(R.id.titleErrorPopup).text =
                    getString(R.string.title_notification_error_excess_detail)
                requireView().findViewById<TextView>(R.id.subtitleErrorPopup).text =
                    getString(R.string.subtitle_notification_error_excess_detail)
                requireView().findViewById<ImageView>(R.id.icErrorPopup).setImageDrawable(ContextCompat.getDrawable(
                    view.context, R.drawable.ic_no_laundry
                ))
                requireView().findViewById<Button>(R.id.btnErrorPopup).text =
                    getString(R.string.btn_notification_error_excess).toUpper()
            }
            errorType === SubscriptionErrorType.EXTRA_PAYMENT_ERROR && errorCode === SubscriptionErrorCode.ACCOUNT_NOT_FOUND -> {
                requireView().findViewById<TextView>(R.id.titleErrorPopup).text =
                    getString(R.string.title_notification_error_excess_nocount_detail)
                requireView().findViewById<TextView>(R.id.subtitleErrorPopup).text =
                    getString(R.string.subtitle_notification_error_excess_nocount_detail)
                requireView().findViewById<ImageView>(R.id.icErrorPopup).setImageDrawable(ContextCompat.getDrawable(
                    view.context, R.drawable.ic_no_laundry
                ))
                requireView().findViewById<Button>(R.id.btnErrorPopup).text =
                    getString(R.string.btn_notification_error_excess_nocount).toUpper()
            }
        }

        // dismiss is called before the callback, so the listener runs once the dialog is already
        // being removed.
        requireView().findViewById<Button>(R.id.btnErrorPopup)
            .setOnClickListener {
                dismiss()
                callback?.onButtonClicked()
            }

        // Closing this way never reaches the callback.
        requireView().findViewById<ImageView>(R.id.confirmProviderDialogCloseImageView).setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart has shown the dialog window, making it span the full screen
        // width with a height fitted to its content.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        private const val ARG_TYPE_ERROR = "ARG_TYPE_ERROR"
        private const val ARG_CODE_ERROR = "ARG_CODE_ERROR"

        /**
         * Enum names go into the Bundle as plain strings, and onCreateView converts them back with
         * valueOf.
         */
        fun newInstance(type: SubscriptionErrorType, code: SubscriptionErrorCode): ErrorSubscriptionDialog {
            val fragment = ErrorSubscriptionDialog()
            fragment.arguments = Bundle()
            fragment.arguments?.putString(ARG_TYPE_ERROR, type.name)
            fragment.arguments?.putString(ARG_CODE_ERROR, code.name)
            return fragment
        }
    }
}
