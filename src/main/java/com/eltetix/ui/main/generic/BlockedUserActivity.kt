/*
 * Shows a blocked-user screen whose contact options depend on the session's country. onCreate
 * turns the stored country code into a country type and looks up an email address and a phone
 * number for it. Each contact button is shown and wired only when its value is non-null. The email
 * button opens a chooser over an email intent, or an error dialog when no intent is built or no
 * app can handle it. The call button opens the dialer with the stored number and logs an analytics
 * event. Both helpers read the phone number that onCreate stores.
 */
package com.eltetix.ui.main.generic

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.AnalyticsManager
import com.melnemex.core.domain.model.newmodel.CountryType
import com.melnemex.core.session.data.misc.country.CountryConfig
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.generic.framework.extension.view.visible
import com.eltetix.ui.BaseActivity
import com.eltetix.utils.Utils
import com.eltetix.utils.extensions.safetyShow

class BlockedUserActivity : BaseActivity() {

    /**
     * Set once in onCreate from the country config; null leaves the mail button unwired.
     */
    private var emailAddress: String? = null

    /**
     * Set once in onCreate; the dial and call helpers build their tel: URI from it.
     */
    private var callPhoneNumber: String? = null

    /**
     * Request code passed with the CALL_PHONE permission request in callAction.
     */
    private val REQUEST_CODE_CALL_PERMISSION = 534

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blocked_user)

        val countryType = CountryType.getEnum(SessionPrefs.getCountryCode())

        emailAddress = CountryConfig.getCountryEmail(countryType)
        callPhoneNumber = CountryConfig.getCountryPhone(countryType)

        // The let block makes the button appear only when the country has an email, and hands the
        // lambda a non-null copy.
        emailAddress?.let { currentEmailAddress ->

            findViewById<Button>(R.id.buttonSendMail)?.visible()

            findViewById<Button>(R.id.buttonSendMail)?.setOnClickListener {
                // The helper may return null, so that case is checked and shown as the same error
                // dialog as a missing email app.
                val intent = Utils.contactEmailIntent(this, currentEmailAddress)
                try {
                    if (intent != null) {
                        startActivity(
                            Intent.createChooser(
                                intent,
                                getString(R.string.emailsend)
                            )
                        )
                    } else {
                        // A null intent gets the same dialog as the catch branch below, so both
                        // failures look identical to the user.
                        val alert = AlertDialog.Builder(
                            ContextThemeWrapper(
                                this,
                                R.style.Theme_AppCompat_Light
                            )
                        )
                            .setTitle(R.string.emailerror)
                            .setMessage(R.string.emailerrorBody)
                            .setNeutralButton(R.string.ok, null)
                        alert.safetyShow(this)
                    }
                } catch (ex: ActivityNotFoundException) {
                    val alert = AlertDialog.Builder(
                        ContextThemeWrapper(
                            this,
                            R.style.Theme_AppCompat_Light
                        )
                    )
                        .setTitle(R.string.emailerror)
                        .setMessage(R.string.emailerrorBody)
                        .setNeutralButton(R.string.ok, null)
                    alert.safetyShow(this)
                }
            }
        }

        // The phone number is only checked for null here; dialAction reads the field again when
        // the button is clicked.
        callPhoneNumber?.let {
            findViewById<Button>(R.id.buttonCall)?.visible()
            findViewById<Button>(R.id.buttonCall)?.setOnClickListener {
                // The dialer is opened before the analytics event is tracked, so the event is
                // logged after startActivity returns.
                dialAction()
                AnalyticsManager.trackEvent(AnalyticEvent(AnalyticEvent.EVENT_ID.ACTION_CLICK_CALL_SUPPORT,
                    attributes = hashMapOf(Pair(AnalyticEvent.EVENT_ATTRIBUTES.SOURCE, AnalyticEvent.VIEW_TAG.TALK_US_VIEW.name))))
            }
        }
    }

    private fun dialAction() {
        // ACTION_DIAL only fills in the dialer and needs no CALL_PHONE permission, unlike
        // ACTION_CALL in callAction.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$callPhoneNumber")
        startActivity(intent)
    }

    /**
     * Places the call directly when CALL_PHONE is granted. Otherwise it asks for the permission,
     * first showing a rationale dialog with the number when the system says one is due.
     */
    private fun callAction() {
        if (ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.CALL_PHONE
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            val intent = Intent(Intent.ACTION_CALL)
            intent.data = Uri.parse("tel:$callPhoneNumber")
            startActivity(intent)
        } else {
            // The runtime request is made only on API 23 and up, where Activity.requestPermissions
            // exists. On older versions the lambda does nothing.
            val requestCallPermission = {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(arrayOf(android.Manifest.permission.CALL_PHONE), REQUEST_CODE_CALL_PERMISSION)
                }
            }

            // This returns true after an earlier denial. In that case OK asks again and Cancel
            // just closes the dialog.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CALL_PHONE)) {
                AlertDialog.Builder(this, R.style.AppTheme_AlertDialog)
                    .setTitle(R.string.required_permission)
                    .setMessage(getString(R.string.permission_call_rationale_message, callPhoneNumber))
                    .setPositiveButton(R.string.ok) { _, _ ->
                        requestCallPermission()
                    }.setNegativeButton(R.string.cancel) { _, _ ->
                    }.safetyShow(this)
            } else {
                requestCallPermission()
            }
        }
    }
}
