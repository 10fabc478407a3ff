/*
 * Shows a one-button message dialog whose title and button text depend on a kind chosen when it is
 * built. newInstance stores the kind's enum name and an optional message in the arguments Bundle,
 * and onViewCreated reads them back and fills the inflated layout. The confirm button calls the
 * listener and then dismisses. The close icon only dismisses. The listener is a plain field, not
 * an argument, so it has to be set on the instance that is actually shown.
 */
package com.eltetix.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.melnemex.R

class GenericDialog: DialogFragment() {

    /**
     * Stays null until onViewCreated parses the arguments; while null, the layout's own default
     * texts are left in place.
     */
    var typeDialog: DIALOGTYPE? = null
    /**
     * An empty value tells the ERROR_GENERIC case to fall back to the server-connection string.
     */
    var customMessage: String = "";

    interface ConfirmedListener {
        fun onConfirmed()
    }

    /**
     * Invoked only from the confirm button and always before the dismissal; the close icon never
     * calls it.
     */
    var callback: ConfirmedListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Removes the window's own title bar, so the only title visible is the layout's
        // titleDialog text.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because DialogFragment adds the returned view to the dialog
        // itself.
        return inflater.inflate(R.layout.generic_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments, as when the fragment is built directly rather than through
        // newInstance, both fields keep their prior values and no text is changed.
        arguments?.let {
            typeDialog = DIALOGTYPE.valueOf(it.getString(DIALOGTYPEID, ""))
            // Bundle.getString with a default returns "" both when the key is missing and when
            // null was stored, so newInstance(ERROR_GENERIC) reads back "" here.
            customMessage = it.getString(DIALOG_CUSTOM_MESSAGE, "")
        }
        // Each kind sets its own title string, and all of them set the button to the same agree
        // label.
        when(typeDialog) {
            GenericDialog.DIALOGTYPE.ERROR_VERIFICATION_CODE -> {
                requireView().findViewById<TextView>(R.id.titleDialog).text = getString(R.string.verification_errorcode)
                requireView().findViewById<Button>(R.id.btnDialog).text = getString(R.string.ok_agreee)
            }
            GenericDialog.DIALOGTYPE.NO_NETWORK_CODE -> {
                requireView().findViewById<TextView>(R.id.titleDialog).text = getString(R.string.red_error)
                requireView().findViewById<Button>(R.id.btnDialog).text = getString(R.string.ok_agreee)
            }
            GenericDialog.DIALOGTYPE.DEEPLINK_COUPON_ERROR -> {
                requireView().findViewById<TextView>(R.id.titleDialog).text = getString(R.string.deeplink_coupon_error)
                requireView().findViewById<Button>(R.id.btnDialog).text = getString(R.string.ok_agreee)
            }
            GenericDialog.DIALOGTYPE.ERROR_PHONE_INVALID -> {
                requireView().findViewById<TextView>(R.id.titleDialog).text = getString(R.string.input_error_phone)
                requireView().findViewById<Button>(R.id.btnDialog).text = getString(R.string.ok_agreee)
            }
            GenericDialog.DIALOGTYPE.ERROR_VERIFICATION_MAX_ATTEMPTS -> {
                requireView().findViewById<TextView>(R.id.titleDialog).text = getString(R.string.twilio_retrySendSMS_error)
                requireView().findViewById<Button>(R.id.btnDialog).text = getString(R.string.ok_agreee)
            }
            GenericDialog.DIALOGTYPE.ERROR_GENERIC -> {
                // Only this kind shows customMessage: newInstance(ERROR_GENERIC, "X") shows "X",
                // while newInstance(ERROR_GENERIC) shows the server-connection string.
                requireView().findViewById<TextView>(R.id.titleDialog).text = if (customMessage.isEmpty()) getString(R.string.server_connection_problems) else customMessage
                requireView().findViewById<Button>(R.id.btnDialog).text = getString(R.string.ok_agreee)
            }
            null -> {}
        }


        // The callback runs before the dismissal; dismissAllowingStateLoss still dismisses when
        // the host's state is already saved, where dismiss() would throw.
        requireView().findViewById<Button>(R.id.btnDialog)?.setOnClickListener {
            callback?.onConfirmed()
            dismissAllowingStateLoss()
        }

        // Closing by the icon skips the callback, so callers can tell a confirmation apart from a
        // dismissal.
        requireView().findViewById<ImageView>(R.id.deletePaymentCloseImageView).setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        private const val DIALOGTYPEID = "DIALOGTYPEID"
        private const val DIALOG_CUSTOM_MESSAGE = "DIALOG_CUSTOM_MESSAGE"

        /**
         * The kind is stored by its name and parsed back with valueOf, and a null customMessage is
         * stored as null, which reads back as "".
         */
        fun newInstance(dialogType: DIALOGTYPE, customMessage: String? = null): GenericDialog {
            return GenericDialog().apply {
                arguments = Bundle().apply {
                    putString(DIALOGTYPEID, dialogType.name)
                    putString(DIALOG_CUSTOM_MESSAGE, customMessage)
                }
            }
        }


    }

    /**
     * The constant names are what the arguments Bundle holds, so renaming one changes what
     * onViewCreated must parse.
     */
    enum class DIALOGTYPE {
        ERROR_PHONE_INVALID,
        ERROR_VERIFICATION_CODE,
        NO_NETWORK_CODE,
        DEEPLINK_COUPON_ERROR,
        ERROR_VERIFICATION_MAX_ATTEMPTS,
        ERROR_GENERIC
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, when the dialog window exists, so the dialog spans the full screen width
        // while its height follows the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

    }

}
