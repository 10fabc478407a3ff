/*
 * Runs a phone-number verification screen that another screen opens for a result, and it ends once
 * the number is verified. The user first enters a number with a country prefix, and the view model
 * starts an SMS or call verification. The user then types a code, or an SMS consent flow fills it
 * in, and the view model checks it. Progress comes back through the view model's verificationFeed
 * LiveData into verificationFeed. The shared fields isNumberSetted, numSMSSended, phoneNumber and
 * validationMethod record which step the screen is at and what is returned to the caller.
 */
package com.eltetix.ui.phoneverification

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.material.textfield.TextInputEditText
import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ID.ACTION_CLICK_BEGIN_PHONE_VALIDATION
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ID.ACTION_CLICK_COMPLETE_PHONE_VALIDATION
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ID.ACTION_CLICK_RECEIVE_CALL
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ID.CUSTOMER_REJECT_PHONE_VALIDATION
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_PHONE_VALIDATION
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_PHONE_VALIDATION_FINAL
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_RECIEVE_CALL
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ID.PURCHASE_CANCEL_PHONE_VALIDATION
import com.melnemex.core.analytics.AnalyticsManager
import com.melnemex.core.data.utils.country.CountryMatcher
import com.melnemex.core.resources.ui.customview.ProgressJeffDialog
import com.melnemex.core.resources.ui.customview.toolbar.child.Toolbar
import com.melnemex.generic.framework.extension.addClearFlags
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.generic.util.KLog
import com.melnemex.generic.util.validator.PhoneValidator
import com.melnemex.library.base.extensions.initTb
import com.eltetix.ui.BaseActivity
import com.eltetix.ui.GenericDialog
import com.eltetix.viewmodels.PhoneVerificationViewModel
import com.eltetix.viewmodels.PhoneVerificationViewModel.TypeVerification
import com.eltetix.viewmodels.PhoneVerificationViewModel.VerificationFeedbackType
import com.eltetix.zzz.framework.extension.createProgressDialog

import java.util.Locale

class PhoneVerificationActivity : BaseActivity() {

    companion object {
        const val EXTRA_PHONE_NUMBER = "PHONE_NUMBER"
        const val PHONE_NUMBER_RESULT = "PHONE_NUMBER_RESULT"
        const val PHONE_VALIDATION_METHOD = "PHONE_VALIDATION_METHOD"
        const val REQUEST_CODE = 1005
        private const val REQUEST_CODE_COUNTRY = 1002
        private const val SMS_CONSENT_REQUEST = 1200
        
        private val SMSCodeVerificationRegex = "\\d{4}".toRegex()

        /**
         * Starts this screen with the number to prefill and request code REQUEST_CODE (1005). On
         * success the caller gets PHONE_NUMBER_RESULT and PHONE_VALIDATION_METHOD in the result
         * Intent.
         */
        fun launchForResult(activity: Activity, phoneNumber: String, clearTop: Boolean = false) {
            val intent = Intent(activity, PhoneVerificationActivity::class.java)
            intent.addClearFlags(false, clearTop)
            intent.putExtra(EXTRA_PHONE_NUMBER, phoneNumber)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }

        /**
         * Same as the Activity overload, but the result is delivered to the fragment's
         * onActivityResult.
         */
        fun launchForResult(fragment: Fragment, phoneNumber: String, clearTop: Boolean = false) {
            val intent = Intent(fragment.requireContext(), PhoneVerificationActivity::class.java)
            intent.addClearFlags(false, clearTop)
            intent.putExtra(EXTRA_PHONE_NUMBER, phoneNumber)
            fragment.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    /**
     * Created only on the first VERIFICATION_STARTED and cancelled in onDestroy so its callbacks
     * stop touching views.
     */
    var countdown: CountDownTimer? = null
    var progressDialog: ProgressJeffDialog? = null
    lateinit var phoneViewModel: PhoneVerificationViewModel
    /**
     * Once true, the verify button checks the typed code instead of sending the number.
     */
    var isNumberSetted = false
    /**
     * Counts VERIFICATION_STARTED feeds. From 3 on, the resend button asks for a phone call
     * instead of another SMS.
     */
    var numSMSSended = 0
    var phoneNumber: String? = ""
    /**
     * Starts as "SMS" and becomes "CALL" only when a call verification is requested. It is
     * returned to the caller with the verified number.
     */
    var validationMethod: String = TypeVerification.sms.name.uppercase(Locale.ROOT)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phone_verification)

        initTb(findViewById<Toolbar>(R.id.tb))
        progressDialog = createProgressDialog()
        findViewById<TextView>(R.id.btncallphone).paintFlags = findViewById<TextView>(R.id.btncallphone).paintFlags or Paint.UNDERLINE_TEXT_FLAG

        phoneViewModel = ViewModelProviders.of(this).get(PhoneVerificationViewModel::class.java)
        phoneViewModel.verificationFeed.observe(this, ::verificationFeed)

        phoneNumber = intent.extras?.getString(EXTRA_PHONE_NUMBER)
        // The callback splits the stored number into a flag and a prefix, and shows the rest in
        // the input. For example, "+34600111222" with prefix "+34" leaves "600111222".
        CountryMatcher(this).perform(phoneNumber) { prefix, flag ->
            findViewById<TextView>(R.id.textFlagCountry).text = flag
            findViewById<TextView>(R.id.textPrefixCountry).text = prefix
            findViewById<TextInputEditText>(R.id.inputPhone).setText(phoneNumber?.replace(prefix, ""))
        }

        findViewById<LinearLayout>(R.id.countrySelector).setOnClickListener {
            val intent = Intent(this, com.eltetix.ui.phoneverification.CountrySearchActivity::class.java)
            startActivityForResult(intent, REQUEST_CODE_COUNTRY)
        }

        findViewById<Button>(R.id.verifyButton).also { verifyButton ->
            verifyButton.setOnClickListener {
                // In the code step the value of inputNameCountry is sent as the code.
                // parseVerificationCodeFromSMSMessage also writes into that field.
                if (isNumberSetted) {
                    progressDialog?.show()
                    phoneViewModel.checkVerification(findViewById<TextInputEditText>(R.id.inputNameCountry).text.toString())
                } else {
                    // Joins the shown prefix and the typed digits, so "+34" and "600111222" become
                    // "+34600111222". A prefix picked in the country screen is used here.
                    val phone = "${findViewById<TextView>(R.id.textPrefixCountry).text}${findViewById<TextInputEditText>(R.id.inputPhone).text}"
                    if (!PhoneValidator.checkIsPhoneWithSinglePrefix(phone)) {
                        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                        findViewById<TextInputEditText>(R.id.inputPhone)?.error = getString(R.string.input_error_phone)
                        // Focus and the keyboard request are posted so they run after the error is
                        // shown.
                        findViewById<TextInputEditText>(R.id.inputPhone)?.post {
                            findViewById<TextInputEditText>(R.id.inputPhone).requestFocus()
                            imm?.showSoftInput(findViewById(R.id.inputPhone), InputMethodManager.SHOW_IMPLICIT)
                        }
                    } else {
                        progressDialog?.show()
                        // The Boolean is ignored, so verification starts whether or not Play
                        // Services began listening for the consent SMS. phoneNumber is overwritten
                        // only here, with the validated number.
                        startSmsUserConsent { success ->
                            AnalyticsManager.trackEvent(AnalyticEvent(ACTION_CLICK_BEGIN_PHONE_VALIDATION))
                            phoneNumber = phone
                            phoneViewModel.verification(phone)
                        }
                    }
                }
            }
        }

        findViewById<TextView>(R.id.btncallphone).setOnClickListener {
            // Disabled for 10 seconds, then re-enabled by the delayed post below, so rapid taps
            // cannot fire repeated requests.
            findViewById<TextView>(R.id.btncallphone).isEnabled = false

            when {
                // After three SMS sends, a tap requests a call and switches validationMethod, so
                // the result reports the call method. Below three, a tap re-sends the SMS.
                numSMSSended >= 3 -> {
                    AnalyticsManager.trackEvent(AnalyticEvent(ACTION_CLICK_RECEIVE_CALL))
                    phoneViewModel.verification(phoneNumber!!, TypeVerification.call).also {
                        validationMethod = TypeVerification.call.name.uppercase(Locale.ROOT)
                    }
                }
                else -> phoneViewModel.verification(phoneNumber!!)
            }

            // Bypass multiple clicks
            findViewById<TextView>(R.id.btncallphone).postDelayed({
                findViewById<TextView>(R.id.btncallphone).isEnabled = true
            }, 10000)
        }

        // Only senders holding SmsRetriever.SEND_PERMISSION can deliver to this receiver. The
        // receiver must stay registered until onDestroy, which unregisters it.
        registerReceiver(smsVerificationReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), SmsRetriever.SEND_PERMISSION, null)

        Handler().postDelayed({ sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)) }, 15000L)

        AnalyticsManager.trackEvent(AnalyticEvent(NAVIGATION_VIEW_PHONE_VALIDATION))
    }

    /**
     * Cancels the timer and unregisters the receiver that onCreate registered. Unregistering a
     * receiver that was never registered would throw.
     */
    override fun onDestroy() {
        super.onDestroy()
        countdown?.cancel()
        unregisterReceiver(smsVerificationReceiver)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled. A cancelled country pick or a refused consent
        // changes nothing.
        when (resultCode) {
            RESULT_OK -> when (requestCode) {
                REQUEST_CODE_COUNTRY -> {
                    // Updates only the flag and prefix labels. The typed digits stay as they are
                    // and are joined with the new prefix on the next verify tap.
                    data?.let {
                        val flag = data.getStringExtra("flag")
                        val countryPrefix = data.getStringExtra("prefix")
                        findViewById<TextView>(R.id.textFlagCountry).text = flag
                        findViewById<TextView>(R.id.textPrefixCountry).text = countryPrefix
                    }
                }
                // The let returns the non-null result of the parse call, so the log line runs only
                // when RESULT_OK arrives without data.
                SMS_CONSENT_REQUEST -> data?.let {
                    val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                    parseVerificationCodeFromSMSMessage(message)
                } ?: KLog.d("Consent denied by user. Verification code should be typed manually")
            }
        }
    }

    /**
     * Takes the first run of four digits in the message and puts it in the code field. "Code 4821
     * expires" gives "4821". If there is no match, the field is left untouched.
     */
    private fun parseVerificationCodeFromSMSMessage(message: String?) {
        message?.let {
            val matchResult = SMSCodeVerificationRegex.find(message)
            matchResult?.let { code ->
                findViewById<TextInputEditText>(R.id.inputNameCountry)?.setText(code.value)
            }
        }
    }

    /**
     * Reacts to the SMS consent broadcast. On SUCCESS it opens the system consent screen, and its
     * result returns through onActivityResult with SMS_CONSENT_REQUEST. TIMEOUT is only logged,
     * and other status codes or a missing status do nothing.
     */
    private val smsVerificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
                val extras = intent.extras
                val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as? Status

                smsRetrieverStatus?.let {
                    when (it.statusCode) {
                        CommonStatusCodes.SUCCESS -> {
                            val consentIntent = extras?.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                            try {
                                // If no activity can handle the consent Intent, the failure is
                                // logged and the user types the code by hand.
                                startActivityForResult(consentIntent, SMS_CONSENT_REQUEST)
                            } catch (e: ActivityNotFoundException) {
                                KLog.e("An exception occurred launching consentIntent")
                            }
                        }
                        CommonStatusCodes.TIMEOUT -> KLog.e("Time out occurred retrieving verification SMS")
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        AnalyticsManager.trackEvent(AnalyticEvent(PURCHASE_CANCEL_PHONE_VALIDATION))
        super.onBackPressed()
    }

    /**
     * Asks Play Services to listen for one verification SMS from any sender, because of the null
     * sender argument. The listener receives true when that request succeeded.
     */
    private fun startSmsUserConsent(listener: (Boolean) -> Unit) {
        SmsRetriever.getClient(this).startSmsUserConsent(null).addOnCompleteListener {
            when {
                it.isSuccessful -> listener.invoke(true)
                else -> listener.invoke(false)
            }
        }
    }

    /**
     * Switches the layout from number entry to code entry, and can run again on every resend. The
     * label changes only when the count is exactly 3, so later resends leave it as it is.
     */
    private fun changeScreenSentSMS() {
        isNumberSetted = true
        findViewById<LinearLayout>(R.id.inputPhoneLabel).gone()
        findViewById<LinearLayout>(R.id.linearPutCode).visible()
        findViewById<TextView>(R.id.textphoneNumber).text = phoneNumber

        if (numSMSSended == 3) {
            AnalyticsManager.trackEvent(AnalyticEvent(NAVIGATION_VIEW_RECIEVE_CALL))
            findViewById<TextView>(R.id.btncallphone).text = getString(R.string.verificationCode_button_makeCall)
        }

        // The null check means the countdown runs once per screen. Later resends neither restart
        // it nor fire the final-view event again.
        if (countdown == null) {
            AnalyticsManager.trackEvent(AnalyticEvent(NAVIGATION_VIEW_PHONE_VALIDATION_FINAL))
            // Ten seconds with one-second ticks. With 9999 ms left, the text shows 9999 / 1000 = 9
            // whole seconds.
            countdown = object : CountDownTimer(10000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    findViewById<TextView>(R.id.subtitleReciveCall).text = (millisUntilFinished / 1000).toString()
                }

                // Reveals the resend/call button only when the countdown ends.
                override fun onFinish() {
                    findViewById<TextView>(R.id.btncallphone).visible()
                    findViewById<TextView>(R.id.subtitleReciveCall).text = getString(R.string.verificationCode_button_makeCallText)
                }
            }
            countdown?.start()
        }
    }

    /**
     * Maps each view model outcome to UI. Every non-null case first dismisses the progress dialog
     * that the verify button showed. A null or unlisted value does nothing.
     */
    private fun verificationFeed(feed: VerificationFeedbackType?) {
        when (feed) {
            VerificationFeedbackType.VERIFICATION_STARTED -> {
                progressDialog?.dismiss()
                // The count is raised before changeScreenSentSMS reads it, so the third start
                // makes it see 3.
                numSMSSended++
                changeScreenSentSMS()
            }

            VerificationFeedbackType.VERIFIED -> {
                progressDialog?.dismiss()
                AnalyticsManager.trackEvent(AnalyticEvent(ACTION_CLICK_COMPLETE_PHONE_VALIDATION))
                // Returns the number stored at send time and the method used, then closes the
                // screen.
                Intent().also {
                    it.putExtra(PHONE_NUMBER_RESULT, phoneNumber)
                    it.putExtra(PHONE_VALIDATION_METHOD, validationMethod)
                    this.setResult(Activity.RESULT_OK, it)
                    this.finish()
                }
            }

            VerificationFeedbackType.VERIFICATION_FAILED -> {
                progressDialog?.dismiss()
                // Error dialogs are skipped while isActivityInBackground reports the screen as
                // backgrounded. The progress dialog is still dismissed.
                if (!BaseActivity.isActivityInBackground(this)) {
                    GenericDialog.newInstance(GenericDialog.DIALOGTYPE.ERROR_GENERIC).show(supportFragmentManager, "GenericErrorNoNetwork")
                }
            }

            VerificationFeedbackType.CODE_FAILED -> {
                progressDialog?.dismiss()
                if (!BaseActivity.isActivityInBackground(this)) {
                    GenericDialog.newInstance(GenericDialog.DIALOGTYPE.ERROR_VERIFICATION_CODE).show(supportFragmentManager, "VerificationError")
                }
            }

            VerificationFeedbackType.UNKNOWN_ERROR -> {
                progressDialog?.dismiss()
                if (!BaseActivity.isActivityInBackground(this)) {
                    GenericDialog.newInstance(GenericDialog.DIALOGTYPE.ERROR_GENERIC).show(supportFragmentManager, "GenericErrorNoNetwork")
                }
            }

            VerificationFeedbackType.NETWORK_FAILED -> {
                progressDialog?.dismiss()
                if (!BaseActivity.isActivityInBackground(this)) {
                    GenericDialog.newInstance(GenericDialog.DIALOGTYPE.NO_NETWORK_CODE).show(supportFragmentManager, "GenericErrorNoNetwork")
                }
            }

            VerificationFeedbackType.VERIFICATION_MAX_INTENTS_REACHED -> {
                progressDialog?.dismiss()
                if (!BaseActivity.isActivityInBackground(this)) {
                    GenericDialog.newInstance(GenericDialog.DIALOGTYPE.ERROR_VERIFICATION_MAX_ATTEMPTS).show(supportFragmentManager, "VerificationError")
                }
            }

            VerificationFeedbackType.VERIFICATION_INVALID_PARAM -> {
                progressDialog?.dismiss()
                // Only this error case also sends an analytics event before showing its dialog.
                AnalyticsManager.trackEvent(AnalyticEvent(CUSTOMER_REJECT_PHONE_VALIDATION))
                if (!BaseActivity.isActivityInBackground(this)) {
                    GenericDialog.newInstance(GenericDialog.DIALOGTYPE.ERROR_PHONE_INVALID).show(supportFragmentManager, "VerificationError")
                }
            }

            else -> Unit
        }
    }
}
