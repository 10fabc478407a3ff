/*
 * Shows a full-width, untitled dialog in one of two modes, chosen by which newInstance factory
 * built it and read back from its arguments in onCreateView. onViewCreated then reads that mode,
 * so the view must be created first. In info-only mode, one OK button just dismisses the dialog.
 * Otherwise the send button logs analytics and, if the customer has an email, shows progress and
 * then a sent panel after a delay. The close icon logs an event and dismisses in both modes.
 */
package com.eltetix.ui.location.address

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.track
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.visible
import com.eltetix.managers.AccountManager

class GeolocationProviderNotFoundDialog : DialogFragment() {

    /**
     * The width and height are set here, after super.onStart(), because the dialog window exists
     * by then.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A window feature must be requested before content is added, so this happens while the
        // dialog is created.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    /**
     * This default stays when the arguments hold no postal code, as in the info-only instance.
     */
    private var postalCode: String = "00000"
    /**
     * This is read from the arguments in onCreateView and then decides the branch taken in
     * onViewCreated.
     */
    private var isOnlyInfo: Boolean = false

    companion object {
        const val FLAG_POSTAL_CODE = "POSTAL_CODE"
        const val IS_ONLY_INFO = "IS_ONLY_INFO"

        /**
         * Builds the full mode, with IS_ONLY_INFO set to false and the postal code stored.
         */
        fun newInstance(postalCode: String): GeolocationProviderNotFoundDialog {
            GeolocationProviderNotFoundDialog().apply {
                arguments = Bundle().also {
                    it.putString(FLAG_POSTAL_CODE, postalCode)
                    it.putBoolean(IS_ONLY_INFO, false)
                }
                return this
            }
        }

        /**
         * Builds the info-only mode, which stores no postal code.
         */
        fun newInstance(): GeolocationProviderNotFoundDialog {
            GeolocationProviderNotFoundDialog().apply {
                arguments = Bundle().also {
                    it.putBoolean(IS_ONLY_INFO, true)
                }
                return this
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A missing key or missing arguments keep the current value.
        postalCode = arguments?.getString(FLAG_POSTAL_CODE) ?: postalCode
        isOnlyInfo = arguments?.getBoolean(IS_ONLY_INFO, false) ?: false

        return LayoutInflater.from(activity).inflate(R.layout.geolocation_provider_not_found, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Info mode hides the text view and reuses the send button as a plain OK button.
        if (isOnlyInfo) {
            requireView().findViewById<View>(R.id.textView7)!!.gone()
            requireView().findViewById<Button>(R.id.btnSend)!!.apply {
                text = getString(R.string.ok_agreee)
                setOnClickListener {
                    dismiss()
                }
            }
        } else {
            getView()?.findViewById<Button>(R.id.btnSend)?.setOnClickListener {
                AnalyticEvent.EVENT_ID.ACTION_CLICK_POPUP_RECEIVE_SERVICE_NOTIFICATION.track()
                sendEmail(AccountManager.customer.email)
            }
        }

        if (!isOnlyInfo) {
            getView()?.findViewById<Button>(R.id.btnSend)?.setOnClickListener {
                AnalyticEvent.EVENT_ID.ACTION_CLICK_POPUP_RECEIVE_SERVICE_NOTIFICATION.track()
                // The session's country code is attached as an attribute, and the same is done in
                // the close handler.
                AnalyticEvent.EVENT_ID.ACTION_CLICK_ACCEPT_NOT_HERE_YET.track(
                    hashMapOf(
                        AnalyticEvent.EVENT_ATTRIBUTES.COUNTRY_CODE to SessionPrefs.countryCode
                    )
                )
                sendEmail(AccountManager.customer.email)
            }
        }
        // This handler is set in both modes.
        getView()?.findViewById<ImageView>(R.id.geolocationProviderNotFoundDialogCloseImageView)!!.setOnClickListener {
            AnalyticEvent.EVENT_ID.ACTION_CLICK_CLOSE_NOT_HERE_YET.track(
                hashMapOf(
                    AnalyticEvent.EVENT_ATTRIBUTES.COUNTRY_CODE to SessionPrefs.countryCode
                )
            )
            dismiss()
        }
    }

    /**
     * This runs 1500 ms after sendEmail. If the dialog was dismissed meanwhile, getView() is null
     * and the check skips the requireView calls, which would throw.
     */
    private fun onEmailSent() {
        if (getView()?.findViewById<View>(R.id.progressSendEmail) != null) {
            requireView().findViewById<View>(R.id.progressSendEmail)!!.gone()
            requireView().findViewById<View>(R.id.emailNotFoundcontainer)!!.gone()
            requireView().findViewById<View>(R.id.emailSentContainer)!!.visible()

            // The close button only gets its listener once the sent panel is visible.
            getView()?.findViewById<Button>(R.id.btnClose)?.setOnClickListener {
                dismiss()
            }
        }
    }

    private fun sendEmail(emailAddress: String?) {
        // With a null email nothing changes, and the send button stays visible.
        if (emailAddress != null) {
            requireView().findViewById<View>(R.id.btnSend)!!.gone()
            requireView().findViewById<View>(R.id.progressSendEmail)!!.visible()
            // Switches to the "sent" state after a short delay
            Handler(Looper.getMainLooper()).postDelayed({
                onEmailSent()
            }, 1500)
        }
    }
}
