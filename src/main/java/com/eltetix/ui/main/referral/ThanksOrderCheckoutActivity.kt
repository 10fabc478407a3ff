/*
 * Shows the thank-you screen after checkout, with the customer's referral coupon and a prompt for
 * a missing phone number. onCreate fills in the static texts, starts the star animations, sends
 * the referral request, and then offers either the phone dialog or the app rating dialog. The
 * referral request runs asynchronously. A loading dialog stays up until the coupon is passed to
 * CouponReferralHelper, whose callback fills in the code, the formatted amount and the copy and
 * share actions, while a failed request hides the share section. A phone number typed into
 * InputPhoneDialog returns through onPutNewPhoneNumber and is saved either at once or after
 * PhoneVerificationActivity answers in onActivityResult.
 */
package com.eltetix.ui.main.referral

import android.app.Activity
import android.app.ProgressDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper

import arrow.core.getOrElse

import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.AnalyticsManager
import com.melnemex.core.analytics.track
import com.melnemex.core.data.datasource.firebase.RemoteConfigFirebaseDatasource
import com.melnemex.core.network.api.ApiCallback2
import com.melnemex.core.session.data.prefs.PrefsManager
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.infrastructure.localization.CountryLocale
import com.melnemex.library.base.extensions.initTb
import com.eltetix.data.models.Coupon
import com.eltetix.data.network.api.ApiService
import com.eltetix.data.network.remote.CouponService
import com.eltetix.data.network.remote.Projection
import com.eltetix.framework.customCapitalize
import com.eltetix.managers.AccountManager
import com.eltetix.managers.CouponReferralHelper
import com.eltetix.ui.CustomDialogs
import com.eltetix.ui.main.shop.rating.AppRatingDialog
import com.eltetix.ui.phoneverification.InputPhoneDialog
import com.eltetix.ui.phoneverification.PhoneVerificationActivity
import com.eltetix.utils.Utils
import com.eltetix.utils.extensions.safetyShow
import com.eltetix.viewmodels.ProfileViewModel
import com.eltetix.zzz.framework.util.patch.ensureNewLinePatch

import dagger.hilt.android.AndroidEntryPoint

import kotlin.random.Random

import org.koin.android.ext.android.inject

/**
 * The annotation names AppCompatActivity as the base that the generated
 * Hilt_ThanksOrderCheckoutActivity extends. The activity also implements the phone dialog's
 * listener so it can receive the entered number.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class ThanksOrderCheckoutActivity :
    Hilt_ThanksOrderCheckoutActivity(),
    InputPhoneDialog.PhoneListener {

    /**
     * Scoped to this activity, and used both to check whether the customer has a phone and to save
     * a new one.
     */
    private val profileViewModel: ProfileViewModel by viewModels()
    /**
     * Set by showReferral and kept so that the success, helper-error and request-error paths can
     * all dismiss the same loading dialog; null before the request starts.
     */
    private var progress: ProgressDialog? = null
    /**
     * Referral code and URL are written only when the helper callback succeeds and stay null
     * otherwise; the click listeners use the callback's own parameters rather than these fields.
     */
    private var referralCode: String? = null
    private var referralUrl: String? = null

    /**
     * Resolved by Koin on first use, which in this class happens only when a phone number is
     * entered.
     */
    private val remoteConfigFirebaseDatasource: RemoteConfigFirebaseDatasource by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.thanks_order_checkout_activity)
        initTb(findViewById(R.id.tb))

        // These texts are set before the request starts, so the slogan body shows the generic info
        // text until a successful referral callback replaces it.
        findViewById<TextView>(R.id.tvInfo1)?.let {
            val text = getString(R.string.checkoutReferral_label_description)
            it.text = text.ensureNewLinePatch()
        }

        findViewById<TextView>(R.id.thanksOrderReferralSloganBody)?.let {
            val text = getString(R.string.checkoutReferral_label_info)
            it.text = text.ensureNewLinePatch()
        }

        // On a fresh start, a customer without a phone gets the phone dialog, and a customer with
        // a phone may get the rating dialog instead, because both steps check the same view-model
        // flag.
        animateUI()
        showReferral()
        showNeedPhone()
        showAppRatingDialog()
    }

    private fun showNeedPhone() {
        // A dialog restored with the screen is reused and only needs its callback again.
        val restoredDialog = supportFragmentManager.findFragmentByTag("") as? InputPhoneDialog
        if (restoredDialog != null) {
            restoredDialog.callback = this
            return
        }
        // The analytics event is recorded only when a new dialog is actually shown, not when a
        // restored one is reattached.
        if (!profileViewModel.doesTheCustomerHaveAPhone()) {
            val dialog = InputPhoneDialog.newInstance()
            dialog.callback = this
            dialog.show(supportFragmentManager, "")
            AnalyticsManager.trackEvent(
                AnalyticEvent(AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_PHONE_NEEDED)
            )
        }
    }

    private fun showAppRatingDialog() {
        if (profileViewModel.doesTheCustomerHaveAPhone()) {
            // The rating dialog appears only while the persisted TAG_COMPLETED_APP_RATING flag is
            // false; a missing key counts as false.
            if (PrefsManager.getInstance(this).prefsPersistable.getBoolean("TAG_COMPLETED_APP_RATING", false).not()) {
                AppRatingDialog.newInstance().show(supportFragmentManager, "AppRatingDialog")
            }
        }
    }

    override fun onPutNewPhoneNumber(phoneNumber: String) {
        // The number is verified first only when remote config enables it
        val isPhoneVerificationActivated = remoteConfigFirebaseDatasource.getPhoneVerificationSecretActivated().getOrElse { false }
        if (isPhoneVerificationActivated) {
            // The verified number comes back later through onActivityResult under
            // PhoneVerificationActivity.REQUEST_CODE.
            PhoneVerificationActivity.launchForResult(
                this,
                phoneNumber,
                true
            )
        } else {
            // Only the phone argument is passed here; the other two stay null.
            profileViewModel.saveCustomer(
                null,
                null,
                phoneNumber
            )
        }
    }

    private fun animateUI() {
        // All seven star images get the same tinkle animation but a random start delay each, so
        // they twinkle out of step.
        listOf(
            findViewById<ImageView>(R.id.thanksOrderStart1),
            findViewById<ImageView>(R.id.thanksOrderStart2),
            findViewById<ImageView>(R.id.thanksOrderStart3),
            findViewById<ImageView>(R.id.thanksOrderStart4),
            findViewById<ImageView>(R.id.thanksOrderStart5),
            findViewById<ImageView>(R.id.thanksOrderStart6),
            findViewById<ImageView>(R.id.thanksOrderStart7)
        ).forEach {
            // A separate Animation is loaded for every view because the start offset belongs to
            // the Animation object; loading it once would give every star the same delay.
            val animation = AnimationUtils.loadAnimation(this, R.anim.tinkle)
            // The offset ranges from 0 to 1999 ms, so a draw of 1500 starts that star 1.5 s after
            // the others begin.
            animation.startOffset = Random.nextLong(2000)
            it.startAnimation(animation)
        }
    }

    private fun showReferral() {
        progress = CustomDialogs.createAndStartLoading(this)
        // The country code and customer id are read when the request is built, so they must
        // already be set in the session when this screen opens.
        ApiService.getService(CouponService::class.java)
            .findReferralByCountryCodeAndCustomerId(
                SessionPrefs.countryCode,
                AccountManager.customer.id,
                Projection.FULL
            )
            .enqueue(object : ApiCallback2<Coupon>() {
                override fun onError(error: ApiCallback2.Error) {
                    handleReferralRequestError()
                }

                override fun onSuccess(response: Coupon?) {
                    // A successful call with no body is handled like a failed request and hides
                    // the share section.
                    if (response == null) {
                        handleReferralRequestError()
                        return
                    }
                    val activity = this@ThanksOrderCheckoutActivity
                    // The helper is resolved from Koin for this response and gets the coupon along
                    // with a listener for its result.
                    activity.inject<CouponReferralHelper>().value.initialize(
                        activity,
                        object : CouponReferralHelper.EnsureReferralInfoListener {
                            override fun onCouponReferral(referralCode: String, referralUrl: String, coupon: Coupon) {
                                progress?.dismiss()
                                this@ThanksOrderCheckoutActivity.referralCode = referralCode
                                this@ThanksOrderCheckoutActivity.referralUrl = referralUrl
                                // The amount is formatted once and reused in the title, twice in
                                // the body and in the share intent, so every place shows the same
                                // string.
                                val createOrderResponseCouponAmountFormatted = CountryLocale.getFormattedPriceWithCurrency(coupon.amount)
                                findViewById<TextView>(R.id.thanksOrderReferralSloganTitle)?.let {
                                    val text = getString(R.string.checkoutReferral_label_win, createOrderResponseCouponAmountFormatted)
                                    it.text = text
                                }
                                findViewById<TextView>(R.id.thanksOrderReferralSloganBody)?.let {
                                    val text = getString(R.string.referal_label_descriptionText, createOrderResponseCouponAmountFormatted, createOrderResponseCouponAmountFormatted)
                                    it.text = text.ensureNewLinePatch()
                                }
                                findViewById<TextView>(R.id.thanksOrderReferralCodeTextView)?.text = referralCode
                                // The share section becomes visible only here, after the helper
                                // has produced a code.
                                findViewById<LinearLayout>(R.id.thanksOrderFinallyCartShareContentLayout)?.visible()

                                // Copying puts the code on the clipboard as plain text labelled
                                // REFERRAL_CODE, then confirms it with a light-themed dialog.
                                findViewById<TextView>(R.id.thanksOrderCopyLayout)?.setOnClickListener {
                                    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                    val clip = ClipData.newPlainText("REFERRAL_CODE", referralCode)
                                    clipboard.setPrimaryClip(clip)

                                    AlertDialog.Builder(ContextThemeWrapper(activity, R.style.Theme_AppCompat_Light)).setMessage(R.string.referral_copied)
                                        .setPositiveButton(R.string.ok, null).safetyShow(activity)
                                }
                                findViewById<Button>(R.id.thanksOrderShareButton)?.customCapitalize()
                                findViewById<Button>(R.id.thanksOrderShareButton)?.setOnClickListener {
                                    // A missing coupon code is passed as an empty string, so the
                                    // share call always gets a non-null value.
                                    Utils.launchIntentShareReferral(activity, referralUrl, createOrderResponseCouponAmountFormatted, coupon.code.orEmpty())
                                    // The share event records the referral code and tags the view
                                    // as VIEW_ORDER_CREATED_THANKS.
                                    AnalyticEvent.EVENT_ID.ACTION_CLICK_SHARE_REFERRAL.track(hashMapOf(AnalyticEvent.EVENT_ATTRIBUTES.CODE to referralCode, AnalyticEvent.EVENT_ATTRIBUTES.VIEW to "VIEW_ORDER_CREATED_THANKS"))
                                }
                                findViewById<Button>(R.id.thanksOrderShareButton)?.visible()
                            }

                            // A helper failure only dismisses the loading dialog and leaves the
                            // share section as it was.
                            override fun onError() {
                                progress?.dismiss()
                            }
                        },
                        response
                    )
                }
            })
    }

    private fun handleReferralRequestError() {
        // Any exception raised while hiding the section or dismissing the dialog is printed and
        // not rethrown, so it never escapes the network callback.
        try {
            findViewById<LinearLayout>(R.id.thanksOrderFinallyCartShareContentLayout)?.gone()
            progress?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        // The close event is tracked before the default back handling finishes the activity.
        AnalyticsManager.trackEvent(AnalyticEvent(AnalyticEvent.EVENT_ID.ACTION_CLICK_CLOSE_THANKYOUPAGE))
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes other than phone verification are left to the super call alone.
        when (requestCode) {
            // Only a RESULT_OK reply from the phone verification screen saves the phone. The number
            // comes from the PHONE_NUMBER_RESULT extra and is null when there is no data or no
            // such extra.
            PhoneVerificationActivity.REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    val phone = data?.getStringExtra("PHONE_NUMBER_RESULT")
                    profileViewModel.saveCustomer(null, null, phone)
                }
            }
        }
    }

    companion object {

        /**
         * The screen needs no intent extras, since everything it shows comes from session and
         * account state.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, ThanksOrderCheckoutActivity::class.java))
        }
    }
}
