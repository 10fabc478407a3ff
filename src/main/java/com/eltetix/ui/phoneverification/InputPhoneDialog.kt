/*
 * Dialog where the user enters a phone number with a country prefix and, if it passes validation,
 * hands the full number to a PhoneListener. The prefix starts from the country matching the
 * session's country code; tapping the selector opens CountrySearchActivity, whose result replaces
 * the shown flag and prefix. The confirm button joins the shown prefix with the typed digits,
 * validates them, and either marks the field with an error or delivers the number and closes.
 */
package com.eltetix.ui.phoneverification

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.track
import com.melnemex.core.data.datasource.CountryPhonePrefixLocalXmlDatasource
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.generic.util.validator.PhoneValidator

class InputPhoneDialog : DialogFragment() {

    /**
     * Receiver of the confirmed number; when null a valid number is still accepted and the dialog
     * closes, but the number goes nowhere.
     */
    var callback: PhoneListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState)
        // Window features must be requested before any content is added, which is why the title is
        // removed here rather than in onCreateView.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.input_phone_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.confirmProviderDialogCloseImageView)
            .setOnClickListener { dismiss() }

        // The default prefix is the entry whose id equals the session country code; if none
        // matches, the flag and prefix views keep whatever the layout gives them.
        val context = requireContext()
        val phonePrefixList =
            CountryPhonePrefixLocalXmlDatasource(context).getAllPhonePrefixes()
                .filter { it.id == SessionPrefs.countryCode }
        phonePrefixList.firstOrNull()?.let {
            requireView().findViewById<TextView>(R.id.textFlagCountry).text = it.flag
            requireView().findViewById<TextView>(R.id.textPrefixCountry).text = it.phonePrefix
        }

        requireView().findViewById<LinearLayout>(R.id.countrySelector).setOnClickListener {
            val intent = Intent(this@InputPhoneDialog.context, CountrySearchActivity::class.java)
            // Started from the fragment, not the activity, so the result arrives in this dialog's
            // onActivityResult under REQUEST_COUNTRY_PREFIX.
            startActivityForResult(intent, REQUEST_COUNTRY_PREFIX)
        }

        // Safe cast: if there is no activity or no input service, the keyboard is simply not shown
        // after an error.
        val inputMethodManager =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

        requireView().findViewById<Button>(R.id.confirmProviderDialogFavoriteButton).setOnClickListener {
            // The number is built from the displayed prefix text plus the typed text, e.g. "+34"
            // and "600123456" give "+34600123456"; nothing is trimmed first.
            val fullPhoneNumber = "${requireView().findViewById<TextView>(R.id.textPrefixCountry).text}${requireView().findViewById<TextInputEditText>(R.id.inputPhone).text}"
            if (!PhoneValidator.checkIsPhoneWithSinglePrefix(fullPhoneNumber)) {
                requireView().findViewById<TextInputEditText>(R.id.inputPhone).error = getString(R.string.input_error_phone)
                // Focus and keyboard are requested in a posted runnable, so they run after the
                // current click handling has finished.
                requireView().findViewById<TextInputEditText>(R.id.inputPhone).post {
                    requireView().findViewById<TextInputEditText>(R.id.inputPhone).requestFocus()
                    if (inputMethodManager != null)
                        inputMethodManager.showSoftInput(
                            requireView().findViewById(R.id.inputPhone),
                            InputMethodManager.SHOW_IMPLICIT)
                }
            }
            else {
                callback?.onPutNewPhoneNumber(fullPhoneNumber)
                dismiss()
            }

            // Tracked on every confirm tap, whether or not the number passed validation.
            track(AnalyticEvent.EVENT_ID.ACTION_CLICK_ADD_PHONE_CHECKOUT)
        }
    }

    override fun onStart() {
        super.onStart()
        // By onStart the dialog window exists; this makes it fill the screen width and only as
        // tall as its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful pick with data updates the views; a cancel leaves the current flag and
        // prefix as they were.
        if (requestCode == REQUEST_COUNTRY_PREFIX && resultCode == Activity.RESULT_OK && data != null) {
            val countryFlag = data.getStringExtra("flag")
            val countryPrefix = data.getStringExtra("prefix")
            requireView().findViewById<TextView>(R.id.textFlagCountry).text = countryFlag
            requireView().findViewById<TextView>(R.id.textPrefixCountry).text = countryPrefix
        }
    }
    interface PhoneListener {
        fun onPutNewPhoneNumber(phoneNumber: String)
    }

    companion object {
        private const val ARG_PROVIDER = "ARG_PROVIDER"
        /**
         * Must be the same code used in startActivityForResult and checked in onActivityResult.
         */
        private const val REQUEST_COUNTRY_PREFIX = 1000

        fun newInstance() = InputPhoneDialog()
    }
}
