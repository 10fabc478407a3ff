/*
 * Shows a title-less dialog that fills the screen width and lets the user accept the terms and
 * conditions. Detected links in the title text can be tapped. OK notifies the optional listener
 * and then closes the dialog, while the close icon only closes it. onCreateDialog removes the
 * title and onCreateView inflates the layout. onViewCreated logs the view event and wires the text
 * and buttons, and onStart sizes the window.
 */
package com.eltetix.ui.login.termsandconditions

import android.app.Dialog
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.melnemex.R
import com.eltetix.framework.customCapitalize
import com.eltetix.ui.login.LoginEvents

class TermsAndConditionsErrorDialog : DialogFragment() {
    /**
     * This is a plain field that is not saved in arguments, so it is null after the fragment is
     * recreated. OK then only dismisses.
     */
    var callback: TermsAndConditionsListener? = null

    companion object {
        fun newInstance(): TermsAndConditionsErrorDialog {
            return TermsAndConditionsErrorDialog().apply {
                arguments = Bundle()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The no-title feature has to be requested before the dialog's content is set, which is
        // why it is done here.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.terms_and_conditions_error_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LoginEvents.navigateToTermsAndConditions()
        // The movement method and Linkify.ALL make any detected web, email or phone text in the
        // title respond to taps.
        requireView().findViewById<TextView>(R.id.termsAndConditionsErrorDialogTitle).movementMethod =
            LinkMovementMethod.getInstance()
        requireView().findViewById<TextView>(R.id.termsAndConditionsErrorDialogTitle).isClickable =
            true
        requireView().findViewById<TextView>(R.id.termsAndConditionsErrorDialogTitle).autoLinkMask =
            Linkify.ALL

        requireView().findViewById<Button>(R.id.termsAndConditionsErrorDialogOkButton)
            ?.customCapitalize()
        requireView().findViewById<Button>(R.id.termsAndConditionsErrorDialogOkButton)
            ?.setOnClickListener {
                callback?.onAcceptTermsAndConditions()
                dismiss()
            }
        requireView().findViewById<ImageView>(R.id.termsAndConditionsErrorDialogCloseImageView)
            .setOnClickListener {
                dismiss()
            }
    }

    override fun onStart() {
        super.onStart()
        // Set after super.onStart has shown the dialog, so the live window takes the full screen
        // width and a height that fits its content.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Its only caller is the OK button, through the callback field.
     */
    interface TermsAndConditionsListener {
        fun onAcceptTermsAndConditions()
    }
}
