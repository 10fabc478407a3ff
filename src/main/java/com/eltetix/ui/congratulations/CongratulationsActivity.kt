/*
 * Shows the screen that confirms a placed order, filling its text from the order code passed in
 * the launching intent. Its two buttons record an analytics event and then either leave the screen
 * or open order history. When the profile has no phone, it also prompts for one with an
 * InputPhoneDialog. The number entered there is either saved straight through ProfileViewModel or,
 * when the remote flag is on, sent to phone verification first. In that case the verified number
 * comes back through onActivityResult and is saved there.
 */
package com.eltetix.ui.congratulations

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import arrow.core.getOrElse
import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ID
import com.melnemex.core.analytics.AnalyticsManager
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.data.datasource.firebase.RemoteConfigFirebaseDatasource
import com.eltetix.ui.congratulations.CongratulationAnalyticEvents.ActionClickCongratsHome
import com.eltetix.ui.congratulations.CongratulationAnalyticEvents.ActionClickCongratsMyOrders
import com.eltetix.ui.orderhistory.presentation.OrderHistoryActivity
import com.eltetix.ui.phoneverification.InputPhoneDialog
import com.eltetix.ui.phoneverification.PhoneVerificationActivity
import com.eltetix.viewmodels.ProfileViewModel
import com.eltetix.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Silences the deprecation warnings for the onBackPressed call and the onActivityResult override
 * used below.
 */
@Suppress("DEPRECATION")
@AndroidEntryPoint(BaseActivity::class)
class CongratulationsActivity : Hilt_CongratulationsActivity(), InputPhoneDialog.PhoneListener {
    /**
     * These two come from Koin by inject(), while the profile view model is scoped to this
     * activity through viewModels().
     */
    private val eventTracker: AnalyticsTrackerComponent by inject()
    private val remoteConfigFirebaseDatasource: RemoteConfigFirebaseDatasource by inject()
    
    private val profileViewModel: ProfileViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout has to be set before setupUI, or its findViewById calls would find no views.
        setContentView(R.layout.activity_congratulations)

        setupUI()
    }

    private fun setupUI() {
        // This is null when the activity was started without going through launch below.
        val orderCode = intent.getStringExtra(ORDER_CODE)

        findViewById<TextView>(R.id.tvCongratulationsFirstText).text =
            getString(R.string.laundry_referral_orderDone_label, orderCode)
        findViewById<TextView>(R.id.tvCongratulationsSecondText).text =
            getString(R.string.laundry_referral_info_label)
        findViewById<Button>(R.id.btnCongratulationsGotoOtherServices).setOnClickListener {
            eventTracker.trackEvent(ActionClickCongratsHome)
            // The home button only leaves this screen, which brings back whatever was below it in
            // the task.
            onBackPressed()
        }
        findViewById<Button>(R.id.btnCongratulationsGotoMyOrders).setOnClickListener {
            eventTracker.trackEvent(ActionClickCongratsMyOrders)
            navigateToMyOrders()
        }
        showNeedPhone()
    }

    private fun navigateToMyOrders() {
        OrderHistoryActivity.launch(this)
        // Finishing here keeps Back in order history from returning to this confirmation.
        finish()
    }

    private fun showNeedPhone() {
        // A dialog restored with the screen is reused and only needs its callback again.
        val restoredDialog = supportFragmentManager.findFragmentByTag("") as? InputPhoneDialog
        if (restoredDialog != null) {
            restoredDialog.callback = this
            return
        }
        // The prompt and its navigation event happen only for a customer without a phone, and not
        // when a restored dialog already returned early above.
        if (!profileViewModel.doesTheCustomerHaveAPhone()) {
            val dialog = InputPhoneDialog.newInstance()
            dialog.callback = this
            // The tag matches the lookup above, so the dialog can be found again after the
            // activity is recreated.
            dialog.show(supportFragmentManager, "")

            AnalyticsManager.trackEvent(
                AnalyticEvent(EVENT_ID.NAVIGATION_VIEW_PHONE_NEEDED)
            )
        }
    }

    override fun onPutNewPhoneNumber(phoneNumber: String) {
        // The lookup and the follow-up run in lifecycleScope, so they are tied to this activity's
        // lifecycle.
        lifecycleScope.launch {
            // If the remote read fails, the flag counts as false, and the number is saved without
            // verification.
            val verificationSecretActivated = remoteConfigFirebaseDatasource.getPhoneVerificationSecretActivated().getOrElse { false }
            if (verificationSecretActivated) {
                // Nothing is saved yet on this path, because saving waits for the verification
                // result in onActivityResult.
                PhoneVerificationActivity.launchForResult(this@CongratulationsActivity, phoneNumber, true)
            } else {
                profileViewModel.saveCustomer(userName = null, lastName = null, phone = phoneNumber)
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 1005: request code of the phone verification screen
        if (requestCode == PhoneVerificationActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The number saved is the one returned by verification, not the one first typed into
            // the dialog.
            val phoneNumber = data?.getStringExtra("PHONE_NUMBER_RESULT")
            profileViewModel.saveCustomer(userName = null, lastName = null, phone = phoneNumber)
        }
    }

    companion object {
        private const val ORDER_CODE = "ORDER_CODE"

        /**
         * This is the entry point that sets the ORDER_CODE extra read in setupUI.
         */
        fun launch(context: Context, orderCode: String) {
            val intent = Intent(context, CongratulationsActivity::class.java)
            intent.putExtra(ORDER_CODE, orderCode)
            context.startActivity(intent)
        }
    }
}
